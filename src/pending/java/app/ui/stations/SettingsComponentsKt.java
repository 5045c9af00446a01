package app.ui.stations;

import android.content.Context;
import android.content.SharedPreferences;

import checks.Intrinsics;

import click.ClickLambda;

import com.galnelia.radio.data.SubscriptionManager;

import functions.Function0;
import functions.Function1;

import material.ColorScheme;
import material.DialogHost;
import material.LocalColorScheme;
import material.PageScaffold;
import material.Surface;

import platform.LocalContext;

import restart.UpdateBlock;
import restart.UpdateBlockFlags;

import runtime.ComposeKt;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutablePolicy;
import runtime.MutableState;
import runtime.ScopeUpdate;

import shapes.RoundedCornerShapes;

import app.view.ComposeSupport;

import ui.Modifier;

import app.graphics.ImageVector;

public abstract class SettingsComponentsKt {
    /** Clickable settings row showing an icon and a title. */
    public static final void SettingsRow(final String str, final ImageVector imageVector, final Function0 function0, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(imageVector, "icon");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1931395714);
        // Flags in i hold a three-bit slot per argument: title at mask 14, icon at 112, onClick at
        // 896. A zero slot means the caller left it undecided, so it is compared here and set to 4
        // if it differs from the last composition or 2 if not.
        if ((i & 14) == 0) {
            i2 = i | (composerImpl.changed(str) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(imageVector) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.changedInstance(function0) ? 256 : 128;
        }
        // Skip when none of the arguments changed.
        if ((i2 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier m = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.d_2.a, 0.0f, 4, 1);
            composerImpl.startReplaceableGroup(767979219);
            // The click wrapper is rebuilt only when onClick's slot reads 256, meaning changed. An
            // equal but undecided 128, or a caller-fixed 384, reuses the remembered one.
            boolean changedInstance = (i2 & 896) == 256;
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = new ClickLambda(13, function0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            composerImpl.endReplaceableGroup(false);
            Surface.surface(androidx.compose.foundation.a_2.i(m, function02), RoundedCornerShapes.rounded(12), ((ColorScheme) composerImpl.consume(LocalColorScheme.local)).surface, 0L, 1, 0.0f, null, ComposeKt.composableLambda(composerImpl, 1414101849, new StationCard2(imageVector, str, 1)), composerImpl, 12607488, 104);
        }
        // endRestartGroup returns null when this call needs no restart of its own. Otherwise the
        // block replays the call with the original flags i, not i2, so every comparison is redone.
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new UpdateBlock(i, 9, str, imageVector, function0);
    }

    /** Settings screen; the two trailing callbacks are optional (bits 2 and 4 of the defaults mask). */
    public static final void SettingsScreen(Function0 function0, Function0 function02, Function0 function03, Composer composer, final int i, final int i2) {
        int i3;
        Function0 function04;
        Function0 function05;
        Intrinsics.checkNotNullParameter(function0, "onBack");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(835492102);
        // Defaults mask i2: a set bit fixes the matching slot to 6 (values 6, 48, 384). This still
        // passes the skip test, because 48 & 731 is 16, the unchanged value for that slot.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composerImpl.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
            function04 = function02;
        } else if ((i & 112) == 0) {
            function04 = function02;
            i3 |= composerImpl.changedInstance(function02) ? 32 : 16;
        } else {
            function04 = function02;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
            function05 = function03;
        } else if ((i & 896) == 0) {
            function05 = function03;
            i3 |= composerImpl.changedInstance(function03) ? 256 : 128;
        } else {
            function05 = function03;
        }
        if ((i3 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are substituted only on a full run. The restart block also gets i2, so a
            // replay substitutes them again instead of reusing the passed values.
            if (i4 != 0) {
                function04 = NoOpAction.instance;
            }
            if (i5 != 0) {
                function05 = EmptyCallback.instance;
            }
            Context context = (Context) composerImpl.consume(LocalContext.local);
            composerImpl.startReplaceableGroup(-1688848582);
            // Fetched once for as long as this screen stays in composition. A later change of
            // context does not fetch it again.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final SubscriptionManager subscriptionManager = (SubscriptionManager) rememberedValue;
            composerImpl.endReplaceableGroup(false);
            // isProUser is read on each full run of this function, and the state takes that value
            // then. Nothing here observes the subscription between runs.
            final MutableState<Boolean> rememberUpdatedState = ComposeKt.rememberUpdatedState(Boolean.valueOf(subscriptionManager.isProUser()), composerImpl);
            composerImpl.startReplaceableGroup(-1688848443);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == ComposerCompanion.Empty) {
                // Mode 0 opens the file private to the app. Both switch states below read it once,
                // when first remembered: default_432hz falls back to true and dark_theme to false.
                // Writes made elsewhere later do not reach them.
                rememberedValue2 = context.getSharedPreferences("retune432_settings", 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            SharedPreferences sharedPreferences = (SharedPreferences) rememberedValue2;
            Object rememberedValue3 = ComposeSupport.writeAndGet(composerImpl, false, -1688848312);
            if (rememberedValue3 == ComposerCompanion.Empty) {
                rememberedValue3 = ComposeKt.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("default_432hz", true)), MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final MutableState<Boolean> mutableState = (MutableState) rememberedValue3;
            Object rememberedValue4 = ComposeSupport.writeAndGet(composerImpl, false, -1688848215);
            if (rememberedValue4 == ComposerCompanion.Empty) {
                rememberedValue4 = ComposeKt.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("dark_theme", false)), MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            final MutableState<Boolean> mutableState2 = (MutableState) rememberedValue4;
            Object rememberedValue5 = ComposeSupport.writeAndGet(composerImpl, false, -1688848102);
            if (rememberedValue5 == ComposerCompanion.Empty) {
                rememberedValue5 = ComposeKt.mutableStateOf(Boolean.FALSE, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            final MutableState<Boolean> mutableState3 = (MutableState) rememberedValue5;
            Object rememberedValue6 = ComposeSupport.writeAndGet(composerImpl, false, -1688848044);
            if (rememberedValue6 == ComposerCompanion.Empty) {
                rememberedValue6 = ComposeKt.mutableStateOf(Boolean.FALSE, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            final MutableState<Boolean> mutableState4 = (MutableState) rememberedValue6;
            Object rememberedValue7 = ComposeSupport.writeAndGet(composerImpl, false, -1688847985);
            if (rememberedValue7 == ComposerCompanion.Empty) {
                rememberedValue7 = ComposeKt.mutableStateOf(null, MutablePolicy.Policy);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            final MutableState<String> mutableState5 = (MutableState) rememberedValue7;
            composerImpl.endReplaceableGroup(false);
            final long color = androidx.compose.ui.graphics.a_2.c(4278239141L);
            // The dialog sits in its own group. Showing or hiding it then does not shift the
            // remembered slots of the scaffold that follows.
            composerImpl.startReplaceableGroup(-1688847898);
            // The dialog is composed only while this flag is true.
            if (mutableState3.getValue().booleanValue()) {
                composerImpl.startReplaceableGroup(-1688847822);
                Object rememberedValue8 = composerImpl.rememberedValue();
                // Remembered once with no key. It captures only remembered state objects, which
                // stay the same for the screen's lifetime.
                if (rememberedValue8 == ComposerCompanion.Empty) {
                    rememberedValue8 = new PlaybackActionLambda(4, mutableState4, mutableState3);
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                Function0 function07 = (Function0) rememberedValue8;
                composerImpl.endReplaceableGroup(false);
                DialogHost.show(function07, ComposeKt.composableLambda(composerImpl, -1487349357, new SubscriptionToggleContent(subscriptionManager, mutableState4, mutableState3, mutableState5, 0)), null, ComposeKt.composableLambda(composerImpl, 1859565973, new ToggleSwitchContent(0, mutableState3, mutableState4)), ColorTokens.dialogIcon, ColorTokens.dialogTitle, ComposeKt.composableLambda(composerImpl, 437488024, new ActivationContent(mutableState5, 2)), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1797174, 0, 16260);
            }
            composerImpl.endReplaceableGroup(false);
            PageScaffold.scaffold(null, ComposeKt.composableLambda(composerImpl, -733164094, new CategoryContent(4, function0)), null, null, null, 0, 0L, 0L, null, ComposeKt.composableLambda(composerImpl, 1012665111, new AboutPage(color, function04, function05, rememberUpdatedState, mutableState3, mutableState, sharedPreferences, mutableState2, context)), composerImpl, 805306416, 509);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new UpdateBlockFlags(function0, function04, function05, i, i2, 4);
    }

    /** Settings row with a title, a description, an icon and a switch. */
    public static final void SwitchSettingsRow(final String str, final String str2, final ImageVector imageVector, final boolean z, final Function1 function1, Composer composer, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "description");
        Intrinsics.checkNotNullParameter(imageVector, "icon");
        Intrinsics.checkNotNullParameter(function1, "onCheckedChange");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-873102280);
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(str2) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.changed(imageVector) ? 256 : 128;
        }
        // Same slot encoding with five arguments: the switch value sits at mask 7168 and the
        // callback at 57344.
        if ((i & 7168) == 0) {
            i2 |= composerImpl.changed(z) ? 2048 : 1024;
        }
        if ((i & 57344) == 0) {
            i2 |= composerImpl.changedInstance(function1) ? 16384 : 8192;
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192, every slot reporting unchanged under mask 46811.
        if ((i2 & 46811) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Surface.surface(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.d_2.a, 0.0f, 4, 1), RoundedCornerShapes.rounded(12), ((ColorScheme) composerImpl.consume(LocalColorScheme.local)).surface, 0L, 1, 0.0f, null, ComposeKt.composableLambda(composerImpl, 20215037, new SwitchRow(imageVector, z, function1, str, str2)), composerImpl, 12607494, 104);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new StationItemWrapper(str, str2, imageVector, z, function1, i);
    }
}
