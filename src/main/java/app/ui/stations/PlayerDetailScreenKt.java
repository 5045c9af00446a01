/*
 * Composes the player detail screen and a two-option pill toggle by driving the composer directly.
 * Each composable builds a dirty mask from the caller's change bits, skips its body when nothing
 * differs, and registers a restart callback at the end. PlayerDetailScreen remembers a repository,
 * a subscription manager, a coroutine scope and a set of snapshot states once per composition. It
 * hands those same state objects to an event listener, a service connection, a binding effect and
 * the two scaffold content lambdas. SegmentedToggle lays out two equal-width tappable boxes whose
 * colors and font weights flip with the selected flag.
 */
package app.ui.stations;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.actions.ClickLambda;
import app.effects.ServiceConnectionEffect;
import app.view.ComposeSupport;

import com.galnelia.radio.data.StationRepository;
import com.galnelia.radio.data.SubscriptionManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Abstract holder for static composables and small state readers; it keeps no state of its own.
 */
public abstract class PlayerDetailScreenKt {
    /**
     * Unboxes the Boolean held by the state. A state holding null throws NullPointerException on
     * unboxing, and any other type throws ClassCastException, rather than returning false.
     */
    public static final boolean readPlayingFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Follows the same rule as readPlayingFlag: the state must hold a non-null Boolean.
     */
    public static final boolean readBooleanState(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Casts the value to String, so null passes through unchanged and any other type throws
     * ClassCastException.
     */
    public static final String readLeftLabel(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Only works for int states that are SnapshotMutableIntStateImpl; any other MutableIntState implementation fails the cast.
     */
    public static final int readIntState(MutableIntState intState) {
        return ((SnapshotMutableIntStateImpl) intState).getIntValue();
    }

    /**
     * Follows the same cast rule as readLeftLabel.
     */
    public static final String readRightLabel(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * The state must hold a non-null Boolean, as with the other flag readers.
     */
    public static final boolean readSelectedFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * changed carries the caller's per-parameter change bits: a low force bit, then three bits per
     * parameter in order. defaults has one bit per parameter, from 1 for leftLabel up to 32 for
     * modifier, and each bit marks an argument the caller left at its default.
     */
    public static final void SegmentedToggle(String leftLabel, String rightLabel, boolean selected, Function0 onLeftTap, Function0 onRightTap, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(leftLabel, "leftLabel");
        Intrinsics.checkNotNullParameter(rightLabel, "rightLabel");
        Intrinsics.checkNotNullParameter(onLeftTap, "onLeftTap");
        Intrinsics.checkNotNullParameter(onRightTap, "onRightTap");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(24848288);
        int dirty;
        // A defaulted argument is marked static, 6 in its slot, without asking the composer. If
        // the caller already supplied bits for the slot, they are kept. Otherwise composer.changed
        // records 4 for different or 2 for same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(leftLabel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each following parameter repeats the check in its own three-bit slot, shifted left by 3
        // each time: 48/32/16 for rightLabel, 384/256/128 for selected, and so on.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(rightLabel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(selected) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            // Callbacks go through changedInstance, which compares by identity, so a new lambda
            // object passed on each recomposition counts as different even if it behaves the same.
            dirty |= composerImpl.changedInstance(onLeftTap) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.changedInstance(onRightTap) ? 16384 : 8192;
        }
        // Kept as its own value because it decides below whether the row falls back to Modifier.Companion.
        int modifierDefault = defaults & 32;
        if (modifierDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.changed(modifier) ? 131072 : 65536;
        }
        Modifier usedModifier = modifier;
        // The mask keeps the force bit and the low and high bit of each slot. Equality with 74898,
        // which is 2 in each of the six slots, holds only when no recompose is forced and every
        // argument is same or static. For example, if only selected is different its slot reads 4,
        // masks to 0 instead of 2, and the body runs.
        if ((374491 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier rowModifier;
            if (modifierDefault != 0) {
                rowModifier = Modifier.Companion;
            } else {
                rowModifier = modifier;
            }
            // Reading the color scheme through consume subscribes this composable to the local
            // color scheme, so a theme change recomposes the toggle.
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
            Modifier filledModifier = SizeKt.fillMaxWidth(rowModifier, 1.0f);
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            // The track spans the full width and is painted surfaceVariant inside the circle
            // shape. An inset of 3 leaves a visible rim around the highlighted segment.
            Modifier outerModifier = ComposeSupport.padding(ComposeSupport.background(filledModifier, ComposeSupport.surfaceVariant(colorScheme), shape), 3);

            // Row holding both segments
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int rowHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3 rowContent = LayoutKt.materializerOf(outerModifier);
            // The applier check is done once and reused for all three nodes. A composer whose
            // applier fails the check stops in invalidApplier before any node is emitted.
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // When inserting, which is the first composition at this position, a new layout node
            // is created. On recomposition the existing node is reused and only the setters below
            // update it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeSupport.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeSupport.set(composerImpl, rowLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insert or when it differs from
            // the remembered value, which avoids a write on every recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                ComposeSupport.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash);
            }
            // Runs the row's modifier materializer. The two segment boxes that follow are composed
            // as its children, inside the groups closed at the end of the body.
            ComposeSupport.invokeWithIndex(0, (ComposableLambda) rowContent, composerImpl, composerImpl, 2058660585);

            // The same modifier with weight 1 and fill true is given to both segments, so each
            // takes half the row whatever the label lengths.
            Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            long surface = ComposeSupport.surfaceColor(colorScheme);
            // The highlighted side uses the surface color, and the other side is transparent.
            long leftBackground = selected ? surface : ComposeSupport.transparent();
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // Clipping to the circle shape before filling a rectangle gives the pill-shaped
            // highlight. When this side is not selected the fill is transparent and only the track
            // shows.
            Modifier leftBackgroundModifier = ComposeSupport.background(ClipKt.clip(weightedModifier, shape), leftBackground, rectangle);
            composerImpl.startReplaceableGroup(-1967498728);
            // 7168 masks onLeftTap's slot and 2048 is its "different" code. The remembered click
            // wrapper is rebuilt only when that callback changed or on first composition.
            // Otherwise the same wrapper object is reused, so the clickable modifier compares
            // equal.
            boolean leftTapChanged = (dirty & 7168) == 2048;
            Object leftClickValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (leftTapChanged || leftClickValue == empty) {
                leftClickValue = new ClickLambda(8, onLeftTap);
                composerImpl.updateRememberedValue(leftClickValue);
            }
            Function0 leftClick = (Function0) leftClickValue;
            composerImpl.endReplaceableGroup();
            // Horizontal padding is 0 because the weight already fixes the width; only the height
            // gains 8 above and below the label.
            float verticalPadding = 8;
            Modifier leftModifier = ComposeSupport.padding(ComposeSupport.clickable(leftBackgroundModifier, leftClick), 0.0f, verticalPadding);
            Alignment center = Alignment.Companion.getCenter();

            // Left segment box
            composerImpl.startReplaceableGroup(733328855);
            // Center alignment with propagateMinConstraints false centers the label in the segment
            // without stretching it.
            MeasurePolicy leftPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int leftHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap leftLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 leftContent = LayoutKt.materializerOf(leftModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeSupport.set(composerImpl, leftPolicy, setMeasurePolicy);
            ComposeSupport.set(composerImpl, leftLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), leftHash)) {
                ComposeSupport.updateCompositeKeyHash(leftHash, composerImpl, leftHash, setKeyHash);
            }
            ComposeSupport.invokeWithIndex(0, (ComposableLambda) leftContent, composerImpl, composerImpl, 2058660585);
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle leftBaseStyle = ((Typography) composerImpl.consume(localTypography)).getLabelMedium();
            // The selected side gets SemiBold and onSurface, and the other side gets Medium and
            // onSurfaceVariant, both at size 11. This keeps the two labels visibly different in
            // every state.
            FontWeight leftWeight = selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getMedium();
            TextStyle leftStyle = ComposeSupport.copy(leftBaseStyle, 11, leftWeight);
            long onSurfaceVariant = ComposeSupport.onSurfaceVariantColor(colorScheme);
            long onSurface = ComposeSupport.onSurfaceColor(colorScheme);
            long leftTextColor = selected ? onSurface : onSurfaceVariant;
            // dirty & 14 passes leftLabel's change bits straight into Text's first slot, so Text
            // can skip when the label is unchanged. 65530 has every bit set except bits 0 and 2,
            // so only the text and the color count as supplied and every other argument takes its
            // default.
            ComposeSupport.Text(leftLabel, null, leftTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, leftStyle, composerImpl, dirty & 14, 0, 65530);
            // Closes the left box's node and groups before the right segment starts, so the two
            // boxes become siblings inside the row.
            ComposeSupport.endGroups(composerImpl, false, true, false, false);

            // The colors are the mirror of the left segment: surface when selected is false.
            Modifier rightBackgroundModifier = ComposeSupport.background(ClipKt.clip(weightedModifier, shape), !selected ? surface : ComposeSupport.transparent(), rectangle);
            composerImpl.startReplaceableGroup(-1967498000);
            // This follows the same rule as the left tap, with 57344 masking onRightTap's slot and
            // 16384 as its "different" code.
            boolean rightTapChanged = (dirty & 57344) == 16384;
            Object rightClickValue = composerImpl.rememberedValue();
            if (rightTapChanged || rightClickValue == empty) {
                rightClickValue = new ClickLambda(9, onRightTap);
                composerImpl.updateRememberedValue(rightClickValue);
            }
            Function0 rightClick = (Function0) rightClickValue;
            composerImpl.endReplaceableGroup();
            Modifier rightModifier = ComposeSupport.padding(ComposeSupport.clickable(rightBackgroundModifier, rightClick), 0.0f, verticalPadding);

            // Right segment box
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy rightPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int rightHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rightLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 rightContent = LayoutKt.materializerOf(rightModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeSupport.set(composerImpl, rightPolicy, setMeasurePolicy);
            ComposeSupport.set(composerImpl, rightLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rightHash)) {
                ComposeSupport.updateCompositeKeyHash(rightHash, composerImpl, rightHash, setKeyHash);
            }
            ComposeSupport.invokeWithIndex(0, (ComposableLambda) rightContent, composerImpl, composerImpl, 2058660585);
            TextStyle rightBaseStyle = ((Typography) composerImpl.consume(localTypography)).getLabelMedium();
            // The weight and the text color below are the inverse of the left side's, keyed on
            // !selected.
            FontWeight rightWeight = !selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getMedium();
            TextStyle rightStyle = ComposeSupport.copy(rightBaseStyle, 11, rightWeight);
            // dirty >> 3 & 14 moves rightLabel's slot down into the first slot. For example, a
            // different rightLabel sets 32, and 32 >> 3 = 4, which Text reads as its text argument
            // being different.
            ComposeSupport.Text(rightLabel, null, selected ? onSurfaceVariant : onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rightStyle, composerImpl,
                    dirty >> 3 & 14, 0, 65530);
            ComposeSupport.endGroups(composerImpl, false, true, false, false);
            // The second call closes the row opened before the left segment.
            ComposeSupport.endGroups(composerImpl, false, true, false, false);
            // The restart callback receives the modifier actually used, so a defaulted modifier is
            // passed on as Modifier.Companion. On the skip path the caller's value is kept.
            usedModifier = rowModifier;
        }
        // endRestartGroup returns null when nothing read in this scope can invalidate it.
        // Otherwise the scope is given SegmentedToggleRestart, built from the same arguments and
        // the changed and defaults masks received here, to run on invalidation.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SegmentedToggleRestart(leftLabel, rightLabel, selected, onLeftTap, onRightTap, usedModifier, changed, defaults));
        }
    }

    /**
     * onBack and onUpgradeClick are compared by identity and stored in two slots of dirty, in the
     * same encoding as SegmentedToggle.
     */
    public static final void PlayerDetailScreen(Function0 onBack, Function0 onUpgradeClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onUpgradeClick, "onUpgradeClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1010071334);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onUpgradeClick) ? 32 : 16;
        }
        // 91 masks the force bit and the low and high bit of both slots, and 18 is "same" in each.
        // The body is skipped only when neither callback is different and the composer allows
        // skipping.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The context is used only at first composition. The repository and the subscription
            // manager remembered below keep the context they were created with.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(1751211514);
            Object repositoryValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // No key is given, so the repository is created once when the screen first enters
            // composition and is kept until it leaves.
            if (repositoryValue == empty) {
                repositoryValue = new StationRepository(context);
                composerImpl.updateRememberedValue(repositoryValue);
            }
            StationRepository stationRepository = (StationRepository) repositoryValue;
            composerImpl.endReplaceableGroup();
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
            // Two fixed packed ARGB colors are shared by the gradient background and the player
            // content.
            long coralColor = ColorKt.Color(4294929259L);
            long tealColor = ColorKt.Color(4278239141L);
            composerImpl.startReplaceableGroup(1751211876);
            Object serviceValue = composerImpl.rememberedValue();
            // Structural equality means that setting a value equal to the current one does not
            // invalidate readers, so repeated identical updates cause no recomposition.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (serviceValue == empty) {
                // The service stays null until a connection supplies one, and readers must handle
                // null, as PlayerCallbackAdapter does.
                serviceValue = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(serviceValue);
            }
            MutableState serviceState = (MutableState) serviceValue;
            Object boundValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751211955);
            if (boundValue == empty) {
                boundValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(boundValue);
            }
            MutableState boundState = (MutableState) boundValue;
            Object playingValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212016);
            if (playingValue == empty) {
                playingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(playingValue);
            }
            MutableState playingState = (MutableState) playingValue;
            Object loadingValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212074);
            if (loadingValue == empty) {
                // The screen starts out loading, with the "Connecting..." and "Please wait" texts,
                // until the service reports otherwise.
                loadingValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composerImpl.updateRememberedValue(loadingValue);
            }
            MutableState loadingState = (MutableState) loadingValue;
            // Unlike the other flags, the 432 Hz flag starts true. Metadata and the current
            // station start null and favorite starts false.
            Object hz432Value = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212132);
            if (hz432Value == empty) {
                hz432Value = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
                composerImpl.updateRememberedValue(hz432Value);
            }
            MutableState hz432State = (MutableState) hz432Value;
            Object statusValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212190);
            if (statusValue == empty) {
                statusValue = SnapshotStateKt.mutableStateOf("Connecting...", policy);
                composerImpl.updateRememberedValue(statusValue);
            }
            MutableState statusState = (MutableState) statusValue;
            Object detailValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212260);
            if (detailValue == empty) {
                detailValue = SnapshotStateKt.mutableStateOf("Please wait", policy);
                composerImpl.updateRememberedValue(detailValue);
            }
            MutableState detailState = (MutableState) detailValue;
            Object metadataValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212322);
            if (metadataValue == empty) {
                metadataValue = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(metadataValue);
            }
            MutableState metadataState = (MutableState) metadataValue;
            Object currentStationValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212390);
            if (currentStationValue == empty) {
                currentStationValue = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(currentStationValue);
            }
            MutableState currentStationState = (MutableState) currentStationValue;
            Object favoriteValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212455);
            if (favoriteValue == empty) {
                favoriteValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(favoriteValue);
            }
            MutableState favoriteState = (MutableState) favoriteValue;
            // Remembered values are matched by their position inside the group, so the order of
            // the states above must stay the same across compositions or a state would read
            // another's slot.
            composerImpl.endReplaceableGroup();

            // Remembered coroutine scope
            composerImpl.startReplaceableGroup(773894976);
            composerImpl.startReplaceableGroup(-492369756);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                // The scope is wrapped in CompositionScopedCoroutineScopeCanceller, which the
                // composer keeps as a remembered object and which cancels the scope when this call
                // leaves composition. Work launched on it by the listener, the connection or the
                // content stops with the screen.
                CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composerImpl.updateRememberedValue(scopeHolder);
                scopeValue = scopeHolder;
            }
            composerImpl.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeValue).getCoroutineScope();
            Object modeValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212557);
            if (modeValue == empty) {
                // The mode starts at 1 and the elapsed time starts at 0. Primitive int and long
                // states hold these without boxing on each update.
                modeValue = SnapshotIntStateKt.mutableIntStateOf(1);
                composerImpl.updateRememberedValue(modeValue);
            }
            MutableIntState modeState = (MutableIntState) modeValue;
            Object elapsedValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212622);
            if (elapsedValue == empty) {
                elapsedValue = SnapshotLongStateKt.mutableLongStateOf(0L);
                composerImpl.updateRememberedValue(elapsedValue);
            }
            MutableLongState elapsedState = (MutableLongState) elapsedValue;
            Object dialogValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212688);
            if (dialogValue == empty) {
                dialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(dialogValue);
            }
            MutableState dialogState = (MutableState) dialogValue;
            Object managerValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751212758);
            if (managerValue == empty) {
                // getInstance is called once per composition lifetime, and the returned manager is
                // kept for the life of the screen.
                managerValue = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(managerValue);
            }
            SubscriptionManager subscriptionManager = (SubscriptionManager) managerValue;
            composerImpl.endReplaceableGroup();
            // collectAsState makes proState follow isProUser while this screen is composed. The
            // state is passed to both content lambdas so that either can gate features on it.
            State proState = SnapshotStateKt.collectAsState(subscriptionManager.isProUser(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            composerImpl.startReplaceableGroup(1751212935);
            Object rotationValue = composerImpl.rememberedValue();
            if (rotationValue == empty) {
                rotationValue = SnapshotStateKt.mutableStateOf(0.0f, policy);
                composerImpl.updateRememberedValue(rotationValue);
            }
            MutableState rotationState = (MutableState) rotationValue;
            composerImpl.endReplaceableGroup();

            // Restarts the rotation animation whenever the playing flag changes
            Boolean playing = readPlayingFlag(playingState);
            composerImpl.startReplaceableGroup(1751212997);
            Object animationValue = composerImpl.rememberedValue();
            if (animationValue == empty) {
                // The loop is remembered once and holds the state objects rather than their
                // values, so each relaunch reads the current playing flag and rotation.
                animationValue = new RotationAnimationLoop(playingState, rotationState, null);
                composerImpl.updateRememberedValue(animationValue);
            }
            Function2 animationLoop = (Function2) animationValue;
            composerImpl.endReplaceableGroup();
            // When the key changes, LaunchedEffect cancels the running coroutine and starts
            // animationLoop again. An unchanged key leaves the running one alone.
            EffectsKt.LaunchedEffect(playing, animationLoop, composerImpl, 0);

            composerImpl.startReplaceableGroup(1751213391);
            Object listenerValue = composerImpl.rememberedValue();
            if (listenerValue == empty) {
                // The listener is created once with the shared states. It holds the same
                // MutableState objects the content lambdas read, so setting them through it
                // recomposes those readers.
                listenerValue = new PlayerEventListener(playingState, loadingState, statusState, detailState, currentStationState, serviceState, metadataState, coroutineScope, stationRepository, favoriteState, hz432State, modeState, elapsedState);
                composerImpl.updateRememberedValue(listenerValue);
            }
            PlayerEventListener playerEventListener = (PlayerEventListener) listenerValue;
            Object connectionValue = ComposeSupport.rememberedInNextGroup(composerImpl, false, 1751215045);
            if (connectionValue == empty) {
                // The connection is built from the remembered listener, so the listener must be
                // created earlier in this group. Both share the service, station, favorite and
                // mode states.
                connectionValue = new PlayerScreenServiceConnection(playerEventListener, serviceState, boundState, hz432State, playingState, statusState, detailState, metadataState, currentStationState, modeState, coroutineScope, stationRepository, favoriteState);
                composerImpl.updateRememberedValue(connectionValue);
            }
            PlayerScreenServiceConnection serviceConnection = (PlayerScreenServiceConnection) connectionValue;
            composerImpl.endReplaceableGroup();

            // Binds to the player service for the lifetime of the screen
            Unit effectKey = Unit.INSTANCE;
            ServiceConnectionEffect serviceConnectionEffect = new ServiceConnectionEffect(context, serviceConnection, playerEventListener, serviceState, boundState, 5);
            // The key is constant, so the effect runs once on entry and its dispose runs only when
            // the screen leaves composition, not on recomposition. The same remembered connection
            // and listener objects reach the effect each time.
            EffectsKt.DisposableEffect(effectKey, serviceConnectionEffect, composerImpl, 0);

            long transparent = ComposeSupport.transparent();
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            composerImpl.startReplaceableGroup(1751219531);
            // The gradient drawer is rebuilt only when the color scheme changes, for example on a
            // theme switch. The two fixed colors need no key because they never change.
            boolean colorSchemeChanged = composerImpl.changed(colorScheme);
            Object backgroundValue = composerImpl.rememberedValue();
            if (colorSchemeChanged || backgroundValue == empty) {
                backgroundValue = new GradientBackground(colorScheme, tealColor, coralColor);
                composerImpl.updateRememberedValue(backgroundValue);
            }
            Function1 drawBackground = (Function1) backgroundValue;
            composerImpl.endReplaceableGroup();
            // The transparent color is passed into the scaffold call so the gradient drawn behind
            // the full-size modifier is not covered. The first lambda gets the navigation and
            // station-related states, and the second gets the full set used to draw the player.
            ComposeSupport.Scaffold(DrawModifierKt.drawBehind(fillMaxSize, drawBackground),
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1123435370, true, new ActivationScreenContent(onBack, onUpgradeClick, currentStationState, coroutineScope, stationRepository, favoriteState, serviceState, proState)), null,
                    null, null, 0, transparent, 0L, null,
                    (Function3) ComposableLambdaKt.composableLambda(composerImpl, 1090669355, true,
                    new PlayerScreen(tealColor, colorScheme, rotationState, coralColor, metadataState, loadingState, statusState, detailState, hz432State, serviceState, modeState, proState, onUpgradeClick, dialogState, elapsedState, playingState,
                    currentStationState, coroutineScope, stationRepository, favoriteState)), composerImpl, 806879280, 444);
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // On invalidation the scope re-enters through SwitchableComposable, built with both
            // callbacks and the changed mask received here.
            restartScope.updateScope(new SwitchableComposable(onBack, onUpgradeClick, changed, 1));
        }
    }
}
