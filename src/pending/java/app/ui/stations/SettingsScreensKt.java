package app.ui.stations;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import animation.Animations;
import animation.Easings;

import checks.Intrinsics;

import com.galnelia.radio.data.SubscriptionManager;

import composable.ComposableLambda;

import coroutinescope.CompositionCoroutineScope;

import errors.ComposeErrors;

import font.FontWeights;

import functions.Function0;

import icons.IconLambda;

import material.ColorScheme;
import material.DialogHost;
import material.LocalColorScheme;
import material.LocalTypography;
import material.PageScaffold;
import material.Surface;
import material.Text;
import material.Typography;

import measure.MeasurePolicy;

import node.ComposeUiNodeSetters;
import node.SetterKey;

import platform.LocalContext;

import restart.UpdateBlock;

import rowcolumn.Arrangement;
import rowcolumn.ColumnLayout;
import rowcolumn.RowLayout;

import runtime.ApplierCheck;
import runtime.ComposeKt;
import runtime.ComposeNodeRunner;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.CompositionScopedCoroutineScopeCanceller;
import runtime.MutablePolicy;
import runtime.MutableState;
import runtime.PersistentCompositionLocalMap;
import runtime.ScopeUpdate;

import scope.CoroutineScope;

import app.view.ComposeSupport;

import text.TextStyle;

import ui.Alignment;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import app.graphics.ImageVector;

public abstract class SettingsScreensKt {
    /** Row with an icon box followed by a title and a description column. */
    public static final void InfoHeader(final ImageVector imageVector, final String str, final String str2, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(imageVector, "icon");
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "description");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1080763043);
        // Slots in i: icon at mask 14, title at 112, description at 896. A zero slot is compared
        // here, giving 4 for changed or 2 for the same value.
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(imageVector) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.changed(str2) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128: all three arguments are unchanged and bit 0 is clear.
        if ((i2 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            VerticalAlignment vertical = Alignment.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy m = RowLayout.measurePolicy(Arrangement.Start, vertical, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i3 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            ComposableLambda rememberComposableLambda = androidx.compose.ui.layout.a_2.i(fillElement);
            // Nodes are emitted only into the expected applier. Any other applier aborts
            // composition before a node is started.
            if (!(composerImpl.applier instanceof ApplierCheck)) {
                ComposeErrors.throwApplierCheck();
                throw null;
            }
            composerImpl.startNode();
            // The node is created on first composition and reused on later ones, so the row keeps
            // the same layout node.
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeUiNodeSetters.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeKt.set(composerImpl, m, ComposeUiNodeSetters.setMeasurePolicy);
            ComposeKt.set(composerImpl, currentCompositionLocalMap, ComposeUiNodeSetters.setCompositionLocalMap);
            SetterKey setterKey = ComposeUiNodeSetters.setCompositeKeyHash;
            // The composite key hash is written on insert or when the stored value differs, so an
            // unchanged hash causes no node update.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i3))) {
                ComposeSupport.startAndInvoke(i3, composerImpl, i3, setterKey);
            }
            ComposeSupport.invokeMaterializer(0, rememberComposableLambda, new ComposeNodeRunner(composerImpl), composerImpl, 2058660585);
            ModifierCompanion companion = ModifierCompanion.instance;
            Surface.surface(androidx.compose.foundation.layout.d_2.i(companion, 48), RoundedCornerShapes.rounded(14), ((ColorScheme) composerImpl.consume(LocalColorScheme.local)).onSurface, 0L, 2, 0.0f, null, ComposeKt.composableLambda(composerImpl, -217603714, new IconLambda(13, imageVector)), composerImpl, 12607494, 104);
            androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.d_2.l(companion, 16), composerImpl);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int i4 = composerImpl.compoundKeyHash;
            PersistentCompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            ComposableLambda rememberComposableLambda2 = androidx.compose.ui.layout.a_2.i(companion);
            // Same applier check, node reuse and key hash handling for the column nested inside
            // the row.
            if (!(composerImpl.applier instanceof ApplierCheck)) {
                ComposeErrors.throwApplierCheck();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeUiNodeSetters.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeKt.set(composerImpl, columnMeasurePolicy, ComposeUiNodeSetters.setMeasurePolicy);
            ComposeKt.set(composerImpl, currentCompositionLocalMap2, ComposeUiNodeSetters.setCompositionLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i4))) {
                ComposeSupport.startAndInvoke(i4, composerImpl, i4, setterKey);
            }
            ComposeSupport.invokeMaterializer(0, rememberComposableLambda2, new ComposeNodeRunner(composerImpl), composerImpl, 2058660585);
            TextStyle titleStyle = ((Typography) composerImpl.consume(LocalTypography.local)).titleStyle;
            // ((i2 >> 3) & 14) moves the title's slot (mask 112) down to Text's first slot (mask
            // 14). Text thereby learns whether the title changed.
            Text.text(str, null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, ((i2 >> 3) & 14) | 196608, 0, 65502);
            TextStyle bodyStyle = ((Typography) composerImpl.consume(LocalTypography.local)).bodyStyle;
            // The description slot sits at mask 896, so a shift by 6 lands it on mask 14.
            Text.text(str2, null, ((ColorScheme) composerImpl.consume(LocalColorScheme.local)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, (i2 >> 6) & 14, 0, 65530);
            // Close the column and the row groups.
            ComposeSupport.endGroups(composerImpl, false, true, false, false);
            ComposeSupport.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new UpdateBlock(i, 10, imageVector, str, str2);
    }

    /** Screen offering the pro upgrade. */
    public static final void ProScreen(final Function0 function0, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(function0, "onBack");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-374521682);
        if ((i & 14) == 0) {
            i2 = (composerImpl.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Only one slot here: 11 keeps bit 0 and onBack's slot, and 2 means onBack is unchanged.
        if ((i2 & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(LocalContext.local);
            composerImpl.startReplaceableGroup(-951856540);
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final SubscriptionManager subscriptionManager = (SubscriptionManager) rememberedValue;
            composerImpl.endReplaceableGroup(false);
            final MutableState<Boolean> rememberUpdatedState = ComposeKt.rememberUpdatedState(Boolean.valueOf(subscriptionManager.isProUser()), composerImpl);
            composerImpl.startReplaceableGroup(773894976);
            // The coroutine scope is created once and kept in a remembered holder. Coroutines
            // launched from the content therefore share one scope across recompositions.
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == ComposerCompanion.Empty) {
                CompositionCoroutineScope compositionCoroutineScope = ComposeKt.createCoroutineScope(composerImpl);
                Object compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(compositionCoroutineScope);
                composerImpl.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
                rememberedValue2 = compositionScopedCoroutineScopeCanceller;
            }
            composerImpl.endReplaceableGroup(false);
            final CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue2).coroutineScope;
            Object rememberedValue3 = ComposeSupport.writeAndGet(composerImpl, false, -951856340);
            if (rememberedValue3 == ComposerCompanion.Empty) {
                // Starts empty. Like the states below, which start as false or null, it keeps its
                // value across recompositions only while this screen stays in composition.
                rememberedValue3 = ComposeKt.mutableStateOf("", MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final MutableState mutableState = (MutableState) rememberedValue3;
            Object rememberedValue4 = ComposeSupport.writeAndGet(composerImpl, false, -951856287);
            if (rememberedValue4 == ComposerCompanion.Empty) {
                rememberedValue4 = ComposeKt.mutableStateOf(Boolean.FALSE, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            final MutableState<Boolean> mutableState2 = (MutableState) rememberedValue4;
            Object rememberedValue5 = ComposeSupport.writeAndGet(composerImpl, false, -951856227);
            if (rememberedValue5 == ComposerCompanion.Empty) {
                rememberedValue5 = ComposeKt.mutableStateOf(null, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            final MutableState<String> mutableState3 = (MutableState) rememberedValue5;
            Object rememberedValue6 = ComposeSupport.writeAndGet(composerImpl, false, -951856163);
            if (rememberedValue6 == ComposerCompanion.Empty) {
                rememberedValue6 = ComposeKt.mutableStateOf(Boolean.FALSE, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            final MutableState<Boolean> mutableState4 = (MutableState) rememberedValue6;
            Object rememberedValue7 = ComposeSupport.writeAndGet(composerImpl, false, -951856087);
            if (rememberedValue7 == ComposerCompanion.Empty) {
                rememberedValue7 = ComposeKt.mutableStateOf(Boolean.FALSE, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            final MutableState<Boolean> mutableState5 = (MutableState) rememberedValue7;
            Object rememberedValue8 = ComposeSupport.writeAndGet(composerImpl, false, -951856029);
            if (rememberedValue8 == ComposerCompanion.Empty) {
                rememberedValue8 = ComposeKt.mutableStateOf(Boolean.FALSE, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            final MutableState<Boolean> mutableState6 = (MutableState) rememberedValue8;
            Object rememberedValue9 = ComposeSupport.writeAndGet(composerImpl, false, -951855970);
            if (rememberedValue9 == ComposerCompanion.Empty) {
                rememberedValue9 = ComposeKt.mutableStateOf(null, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue9);
            }
            final MutableState<String> mutableState7 = (MutableState) rememberedValue9;
            composerImpl.endReplaceableGroup(false);
            composerImpl.consume(LocalColorScheme.local);
            final long proPurple = ((ColorScheme) composerImpl.consume(LocalColorScheme.local)).background;
            final long color = androidx.compose.ui.graphics.a_2.c(4278239141L);
            final long color2 = androidx.compose.ui.graphics.a_2.c(4283614234L);
            final Context context2 = context;
            Animations.animateFloat(Animations.rememberInfiniteTransition("iconScale", composerImpl, 0), 0.95f, 1.05f, Animations.infiniteRepeatable(Animations.tween(2000, 0, Easings.LinearEasing, 2), 2, 4), "scale", composerImpl, 29112, 0);
            composerImpl.startReplaceableGroup(-951855340);
            // The dialog is composed only while this flag is true. Its own group keeps the
            // scaffold's slots in place when the dialog is toggled.
            if (mutableState5.getValue().booleanValue()) {
                composerImpl.startReplaceableGroup(-951855264);
                Object rememberedValue10 = composerImpl.rememberedValue();
                // Remembered once without keys. It captures only remembered state objects, which
                // stay the same for the screen's lifetime.
                if (rememberedValue10 == ComposerCompanion.Empty) {
                    rememberedValue10 = new PlaybackActionLambda(5, mutableState6, mutableState5);
                    composerImpl.updateRememberedValue(rememberedValue10);
                }
                Function0 function02 = (Function0) rememberedValue10;
                composerImpl.endReplaceableGroup(false);
                DialogHost.show(function02, ComposeKt.composableLambda(composerImpl, 563358907, new SubscriptionToggleContent(subscriptionManager, mutableState6, mutableState5, mutableState7, 1)), null, ComposeKt.composableLambda(composerImpl, -1158643779, new ToggleSwitchContent(1, mutableState5, mutableState6)), TypeTokens.dialogIcon, TypeTokens.dialogTitle, ComposeKt.composableLambda(composerImpl, -1594164160, new ActivationContent(mutableState7, 3)), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1797174, 0, 16260);
            }
            composerImpl.endReplaceableGroup(false);
            // The content lambda receives the dialog flag and the other states created here, so
            // its handlers can change them.
            PageScaffold.scaffold(null, ComposeKt.composableLambda(composerImpl, 1898557290, new CategoryContent(6, function0)), null, null, null, 0, proPurple, 0L, null, ComposeKt.composableLambda(composerImpl, 550667327, new UnlockContentLambda(color, color2, rememberUpdatedState, context2, mutableState, mutableState2, mutableState3, mutableState4, coroutineScope, subscriptionManager, mutableState5)), composerImpl, 805306416, 445);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // A replay needs only onBack and the original flags i.
        endRestartGroup.block = new ScreenContentWrapper(function0, i, 1);
    }
}
