/*
 * Holds two composables. The first is a header with an icon beside a title and a description, laid
 * out by emitting row and column nodes directly on the composer. The second is the pro upgrade
 * screen. The header creates its nodes on first insertion, reuses them afterwards, and closes both
 * layout groups at the end. The upgrade screen remembers a manager obtained from the context, a
 * coroutine scope tied to the composition and seven state holders, shows an alert dialog while one
 * flag is true, and passes the rest to a scaffold body. Both follow the restart-group, dirty-mask
 * and skip pattern and finish with a restart block built from the caller's original flags.
 */
package app.ui.stations;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.internal.Intrinsics;

import com.galnelia.radio.data.SubscriptionManager;

import kotlin.jvm.functions.Function3;


import androidx.compose.runtime.ComposablesKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;

import icons.IconLambda;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.Typography;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import restart.UpdateBlock;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlinx.coroutines.CoroutineScope;

import app.view.ComposeSupport;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holder of static composables; it has no fields.
 */
public abstract class SettingsScreensKt {
    /** Row with an icon box followed by a title and a description column. */
    public static final void InfoHeader(final ImageVector icon, final String title, final String description, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1080763043);
        // Slots in changed: icon at mask 14, title at 112, description at 896. A zero slot is
        // compared here, giving 4 for changed or 2 for the same value.
        if ((changed & 14) == 0) {
            // Example: the same icon as last time adds 2 and a new icon adds 4. A slot the caller
            // already set is kept unchanged.
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(description) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            // Reached when dirty & 731 is 146, with the three slots at 2, 16 and 128. A changed
            // description puts 256 in its slot, the mask drops it, the result is 18, and the body
            // runs.
            composerImpl.skipToGroupEnd();
        } else {
            // The row fills the width, lays children out from the start edge and centres them
            // vertically.
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            composerImpl.startReplaceableGroup(-1323940314);
            // The compound key hash identifies this position in the composition. Below, it is
            // written into the node only when it is new or differs from the stored value.
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(rowModifier);
            // Layout nodes can only be emitted under an Applier. Otherwise invalidApplier is
            // called and the branch ends with a throw.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startNode();
            // On first insertion a new layout node is created; on later runs the node already at
            // this position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            // The measure policy and the current composition locals are passed to the node on
            // every full run, not only on insertion.
            ComposeSupport.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeSupport.set(composerImpl, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Example: while inserting, the hash is always written; afterwards it is written only
            // if the remembered value is not equal to rowKeyHash.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                ComposeSupport.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            ComposeSupport.invokeContentWithUpdater(composerImpl, rowContent, composerImpl, 0, 2058660585);
            Modifier.Companion companion = Modifier.Companion;
            // The icon sits on its own rounded surface coloured from the current scheme, and a
            // spacer then separates it from the text column.
            ComposeSupport.Surface(ComposeSupport.size(companion, 48), ComposeSupport.rounded(14), ComposeSupport.onSurfaceColor((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 2, 0.0f, null, ComposableLambdaKt.composableLambda(composerImpl, -217603714, true, new IconLambda(13, icon)), composerImpl, 12607494, 104);
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeSupport.width(companion, 16), composerImpl, 6);
            composerImpl.startReplaceableGroup(-483455358);
            // The column stacks the title over the description from the top, aligned to the start
            // edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 columnContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(companion);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeSupport.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeSupport.set(composerImpl, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // Same key-hash rule as for the row; the setter taken for the row is reused here.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                ComposeSupport.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ComposeSupport.invokeContentWithUpdater(composerImpl, columnContent, composerImpl, 0, 2058660585);
            TextStyle titleStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            // ((dirty >> 3) & 14) moves the title's slot (mask 112) down to Text's first slot (mask
            // 14). Text thereby learns whether the title changed.
            ComposeSupport.Text(title, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, ((dirty >> 3) & 14) | 196608, 0, 65502);
            TextStyle bodyStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyMedium();
            // Example: a description slot of 256 (changed) shifted right by 6 becomes 4, Text's
            // changed value for its first slot, while 128 (same) becomes 2.
            ComposeSupport.Text(description, null, ComposeSupport.onSurfaceVariantColor((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, (dirty >> 6) & 14, 0, 65530);
            // Close the column and the row groups.
            ComposeSupport.endGroups(composerImpl, false, true, false, false);
            ComposeSupport.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new UpdateBlock(changed, 10, icon, title, description));
    }

    /** Screen offering the pro upgrade. */
    public static final void ProScreen(final Function0 function0, Composer composer, final int i) {
        int i2;
        // onBack is the only argument; all of the screen's state lives in the remembered slots
        // below.
        Intrinsics.checkNotNullParameter(function0, "onBack");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-374521682);
        if ((i & 14) == 0) {
            // Example: with i at 0 and the same onBack instance as last time, i2 becomes 2; a new
            // instance gives 4.
            i2 = (composerImpl.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i2 & 11) == 2 && composerImpl.getSkipping()) {
            // Reached when i2 & 11 is 2, meaning onBack reports the same value and bits 0 and 3
            // are clear. A new instance gives 4, which masks to 0, so the body runs.
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(-951856540);
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // Created on the first run and kept while this screen stays composed. There is no
                // key, so a later context change does not replace it.
                rememberedValue = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final SubscriptionManager subscriptionManager = (SubscriptionManager) rememberedValue;
            composerImpl.endReplaceableGroup();
            // isPro() is read on each full run and stored in one State, so the unlock content
            // reads the current value without being rebuilt.
            final State<Boolean> rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(subscriptionManager.isPro()), composerImpl, 0);
            composerImpl.startReplaceableGroup(773894976);
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                // The scope is created once and wrapped in a canceller, and the wrapper itself is
                // what gets remembered. When the screen leaves the composition, the wrapper's
                // forget callback cancels the scope and any coroutine launched in it.
                CoroutineScope compositionCoroutineScope = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl);
                Object compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(compositionCoroutineScope);
                composerImpl.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
                rememberedValue2 = compositionScopedCoroutineScopeCanceller;
            }
            composerImpl.endReplaceableGroup();
            // Read from the remembered wrapper on every run, so the content receives the same
            // scope each time.
            final CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue2).getCoroutineScope();
            Object rememberedValue3 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951856340);
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                // Text state starting empty. Together with the next three states it goes only to
                // the unlock content.
                rememberedValue3 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final MutableState mutableState = (MutableState) rememberedValue3;
            Object rememberedValue4 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951856287);
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            final MutableState<Boolean> mutableState2 = (MutableState) rememberedValue4;
            Object rememberedValue5 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951856227);
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            final MutableState<String> mutableState3 = (MutableState) rememberedValue5;
            Object rememberedValue6 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951856163);
            if (rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            final MutableState<Boolean> mutableState4 = (MutableState) rememberedValue6;
            Object rememberedValue7 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951856087);
            if (rememberedValue7 == Composer.Companion.getEmpty()) {
                rememberedValue7 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            // Dialog flag, false on entry. The dialog below is shown while it is true, and the
            // unlock content also receives it.
            final MutableState<Boolean> mutableState5 = (MutableState) rememberedValue7;
            Object rememberedValue8 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951856029);
            if (rememberedValue8 == Composer.Companion.getEmpty()) {
                rememberedValue8 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            // This state and the nullable string after it are shared only with the dialog's
            // dismiss callback and its toggle, switch and activation contents.
            final MutableState<Boolean> mutableState6 = (MutableState) rememberedValue8;
            Object rememberedValue9 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -951855970);
            if (rememberedValue9 == Composer.Companion.getEmpty()) {
                rememberedValue9 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue9);
            }
            final MutableState<String> mutableState7 = (MutableState) rememberedValue9;
            composerImpl.endReplaceableGroup();
            composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
            // The current scheme's background colour, passed to the scaffold.
            final long proPurple = ComposeSupport.backgroundColor((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
            // Two fixed colours built from literal values and handed to the unlock content.
            final long color = androidx.compose.ui.graphics.ColorKt.Color(4278239141L);
            final long color2 = androidx.compose.ui.graphics.ColorKt.Color(4283614234L);
            final Context context2 = context;
            InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("iconScale", composerImpl, 6, 0), 0.95f, 1.05f, ComposeSupport.infiniteRepeatable(AnimationSpecKt.tween(2000, 0, EasingKt.getLinearEasing()), RepeatMode.Reverse), "scale", composerImpl, 29112, 0);
            composerImpl.startReplaceableGroup(-951855340);
            // The dialog's group exists only while the flag is true. When the flag turns false,
            // its remembered dismiss callback is dropped and rebuilt the next time the dialog
            // opens.
            if (mutableState5.getValue().booleanValue()) {
                composerImpl.startReplaceableGroup(-951855264);
                Object rememberedValue10 = composerImpl.rememberedValue();
                if (rememberedValue10 == Composer.Companion.getEmpty()) {
                    // Remembered without a key, so one callback instance serves the dialog for as
                    // long as it stays open.
                    rememberedValue10 = new PlaybackActionLambda(5, mutableState6, mutableState5);
                    composerImpl.updateRememberedValue(rememberedValue10);
                }
                Function0 function02 = (Function0) rememberedValue10;
                composerImpl.endReplaceableGroup();
                ComposeSupport.AlertDialog(function02, ComposableLambdaKt.composableLambda(composerImpl, 563358907, true, new SubscriptionToggleContent(subscriptionManager, mutableState6, mutableState5, mutableState7, 1)), null, ComposableLambdaKt.composableLambda(composerImpl, -1158643779, true, new ToggleSwitchContent(1, mutableState5, mutableState6)), TypeTokens.tokenB, TypeTokens.tokenC, ComposableLambdaKt.composableLambda(composerImpl, -1594164160, true, new ActivationContent(mutableState7, 3)), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1797174, 0, 16260);
            }
            composerImpl.endReplaceableGroup();
            // The scaffold body receives both fixed colours, the pro state, the context, four text
            // and flag states, the scope, the manager and the dialog flag.
            ComposeSupport.Scaffold(null, ComposableLambdaKt.composableLambda(composerImpl, 1898557290, true, new BackNavigationContent(6, function0)), null, null, null, 0, proPurple, 0L, null, ComposableLambdaKt.composableLambda(composerImpl, 550667327, true, new UnlockContentLambda(color, color2, rememberUpdatedState, context2, mutableState, mutableState2, mutableState3, mutableState4, coroutineScope, subscriptionManager, mutableState5)), composerImpl, 805306416, 445);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The replay block keeps the caller's original i, not i2, so onBack is compared again when
        // the screen reruns.
        endRestartGroup.updateScope(new ScreenContentWrapper(function0, i, 1));
    }
}
