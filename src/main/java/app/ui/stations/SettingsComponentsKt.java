/*
 * Settings UI composables written directly against the Compose runtime: two rows drawn on rounded
 * surfaces and a settings screen. Each function opens a restart group and merges the caller's
 * per-argument change flags into a dirty mask. It skips the body when every argument is reported
 * unchanged and the composer allows skipping, and it ends by registering a restart block that
 * reruns it with the original flags. The screen keeps its long-lived objects and UI state in
 * remembered slots, seeds two toggles once from stored preferences, and shows an alert dialog
 * while a remembered flag is true.
 */
package app.ui.stations;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.actions.ClickLambda;

import com.galnelia.radio.data.SubscriptionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import restart.UpdateBlock;
import restart.UpdateBlockFlags;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;


import app.view.ComposeSupport;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holder of static composables only; it keeps no state of its own.
 */
public abstract class SettingsComponentsKt {
    /** Clickable settings row showing an icon and a title. */
    public static final void SettingsRow(final String title, final ImageVector icon, final Function0 onClick, Composer composer, final int changed) {
        int dirty;
        // Null arguments throw here before any group is opened, so the composer's group stack is
        // never left half open by them.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Both the skip path and the full path reach endRestartGroup below, so this group is
        // closed either way.
        composerImpl.startRestartGroup(-1931395714);
        // Flags in changed hold a three-bit slot per argument: title at mask 14, icon at 112,
        // onClick at 896. A zero slot means the caller left it undecided, so it is compared here
        // and set to 4 if it differs from the last composition or 2 if not.
        if ((changed & 14) == 0) {
            // Example: with the title slot at 0 and the same title as last time, 2 is added; with
            // a new title, 4 is added. A slot the caller already filled is kept as given.
            dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(icon) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            // onClick is compared by instance, not by equality, so a new lambda object counts as a
            // change even if it behaves the same.
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // Skip when none of the arguments changed.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            // Reached when dirty & 731 is exactly 146, that is 2 + 16 + 128, with every slot
            // reporting the same value. If only the title changed, its 4 does not survive the mask
            // and the result is 144, so the body runs. Bit 0 is in the mask too, so a caller that
            // sets it in changed also forces a run.
            composerImpl.skipToGroupEnd();
        } else {
            Modifier rowModifier = ComposeSupport.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 4);
            composerImpl.startReplaceableGroup(767979219);
            // The click wrapper is rebuilt only when the onClick slot is exactly 256 or nothing is
            // stored yet. Example: a caller slot of 384 masks to 384, not 256, so the stored
            // wrapper is kept.
            boolean onClickChanged = (dirty & 896) == 256;
            Object clickValue = composerImpl.rememberedValue();
            if (onClickChanged || clickValue == Composer.Companion.getEmpty()) {
                clickValue = new ClickLambda(13, onClick);
                composerImpl.updateRememberedValue(clickValue);
            }
            Function0 click = (Function0) clickValue;
            composerImpl.endReplaceableGroup();
            // The surface carries the remembered click wrapper in its modifier and takes its
            // colour from the current colour scheme. Its content is a composable lambda that
            // captures the icon and the title.
            ComposeSupport.Surface(ComposeSupport.clickable(rowModifier, click), ComposeSupport.rounded(12), ComposeSupport.surfaceColor((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 1, 0.0f, null, ComposableLambdaKt.composableLambda(composerImpl, 1414101849, true, new IconLabelRow(1, icon, title)), composerImpl, 12607488, 104);
        }
        // endRestartGroup returns null when this call needs no restart of its own. Otherwise the
        // block replays the call with the original flags changed, not dirty, so every comparison
        // is redone.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new UpdateBlock(changed, 9, title, icon, onClick));
    }

    /** Settings screen; the two trailing callbacks are optional (bits 2 and 4 of the defaults mask). */
    public static final void SettingsScreen(Function0 onBack, Function0 onPrivacyClick, Function0 onTermsClick, Composer composer, final int changed, final int defaults) {
        int dirty;
        Function0 privacyClick;
        Function0 termsClick;
        // Only onBack is null-checked here.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(835492102);
        // The defaults mask: a set bit fixes the matching slot to 6 (values 6, 48, 384). This still
        // passes the skip test, because 48 & 731 is 16, the unchanged value for that slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: defaults 6 marks both trailing callbacks as defaulted, so their slots become 48
        // and 384 without any comparison, and only onBack may still be compared.
        int privacyDefault = defaults & 2;
        if (privacyDefault != 0) {
            dirty |= 48;
            privacyClick = onPrivacyClick;
        } else if ((changed & 112) == 0) {
            privacyClick = onPrivacyClick;
            dirty |= composerImpl.changedInstance(onPrivacyClick) ? 32 : 16;
        } else {
            privacyClick = onPrivacyClick;
        }
        int termsDefault = defaults & 4;
        if (termsDefault != 0) {
            dirty |= 384;
            termsClick = onTermsClick;
        } else if ((changed & 896) == 0) {
            termsClick = onTermsClick;
            dirty |= composerImpl.changedInstance(onTermsClick) ? 256 : 128;
        } else {
            termsClick = onTermsClick;
        }
        // With all three callbacks passed and unchanged, the slots are 2, 16 and 128, giving 146.
        // A new onBack instance puts 4 in its slot, the mask drops it, the result is 144, and the
        // body runs.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are substituted only on a full run. The restart block also gets defaults, so a
            // replay substitutes them again instead of reusing the passed values.
            if (privacyDefault != 0) {
                privacyClick = NoOpAction.instance;
            }
            if (termsDefault != 0) {
                termsClick = EmptyCallback.instance;
            }
            // The context is read on every full run. It builds the remembered objects below only
            // on the first run and is also passed on to the page content.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(-1688848582);
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // Created once and kept while this call stays in the composition. There is no key,
                // so a different context later does not replace it.
                rememberedValue = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final SubscriptionManager subscriptionManager = (SubscriptionManager) rememberedValue;
            composerImpl.endReplaceableGroup();
            // isPro() is read on every full run and pushed into one State object, so the page
            // lambda sees the latest value through that State without being rebuilt.
            final State<Boolean> rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(subscriptionManager.isPro()), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1688848443);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                // The preferences handle is remembered once, like the manager above. It seeds the
                // two toggles and is handed to the page content.
                rememberedValue2 = context.getSharedPreferences("retune432_settings", 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            SharedPreferences sharedPreferences = (SharedPreferences) rememberedValue2;
            Object rememberedValue3 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -1688848312);
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                // The stored value seeds this state only when it is first remembered, and a
                // missing key gives true. Later edits to the preferences made elsewhere do not
                // flow back into it.
                rememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("default_432hz", true)), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final MutableState<Boolean> default432State = (MutableState) rememberedValue3;
            Object rememberedValue4 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -1688848215);
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
                // Same seeding rule as above, except a missing key gives false.
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("dark_theme", false)), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            final MutableState<Boolean> darkThemeState = (MutableState) rememberedValue4;
            Object rememberedValue5 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -1688848102);
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
                // Starts false each time this screen enters the composition. While it is true the
                // dialog below is shown, and the page content also receives it.
                rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            final MutableState<Boolean> mutableState3 = (MutableState) rememberedValue5;
            Object rememberedValue6 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -1688848044);
            if (rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            final MutableState<Boolean> mutableState4 = (MutableState) rememberedValue6;
            Object rememberedValue7 = ComposeSupport.rememberedInNextGroup(composerImpl, false, -1688847985);
            if (rememberedValue7 == Composer.Companion.getEmpty()) {
                // Nullable string starting at null, shared by the dialog's toggle content and its
                // activation content.
                rememberedValue7 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            final MutableState<String> mutableState5 = (MutableState) rememberedValue7;
            composerImpl.endReplaceableGroup();
            // A fixed colour built from a literal value and handed to the page content.
            final long color = androidx.compose.ui.graphics.ColorKt.Color(4278239141L);
            composerImpl.startReplaceableGroup(-1688847898);
            // The dialog's group exists only while the flag is true. When the flag turns false,
            // the group's remembered dismiss callback is dropped and is built anew the next time.
            if (mutableState3.getValue().booleanValue()) {
                composerImpl.startReplaceableGroup(-1688847822);
                Object rememberedValue8 = composerImpl.rememberedValue();
                if (rememberedValue8 == Composer.Companion.getEmpty()) {
                    // Remembered without a key, so the dialog receives the same callback object on
                    // each recomposition while it stays open.
                    rememberedValue8 = new PlaybackActionLambda(4, mutableState4, mutableState3);
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                Function0 function07 = (Function0) rememberedValue8;
                composerImpl.endReplaceableGroup();
                ComposeSupport.AlertDialog(function07, ComposableLambdaKt.composableLambda(composerImpl, -1487349357, true, new SubscriptionToggleContent(subscriptionManager, mutableState4, mutableState3, mutableState5, 0)), null, ComposableLambdaKt.composableLambda(composerImpl, 1859565973, true, new ToggleSwitchContent(0, mutableState3, mutableState4)), ColorTokens.tokenB, ColorTokens.tokenC, ComposableLambdaKt.composableLambda(composerImpl, 437488024, true, new ActivationContent(mutableState5, 2)), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1797174, 0, 16260);
            }
            composerImpl.endReplaceableGroup();
            // The scaffold gets a top bar built from onBack and a body that receives the colour,
            // the two possibly defaulted callbacks, the pro state, the dialog flag, both toggle
            // states, the preferences and the context.
            ComposeSupport.Scaffold(null, ComposableLambdaKt.composableLambda(composerImpl, -733164094, true, new BackNavigationContent(4, onBack)), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.composableLambda(composerImpl, 1012665111, true, new AboutPage(color, privacyClick, termsClick, rememberUpdatedState, mutableState3, default432State, sharedPreferences, darkThemeState, context)), composerImpl, 805306416, 509);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new UpdateBlockFlags(onBack, privacyClick, termsClick, changed, defaults, 4));
    }

    /** Settings row with a title, a description, an icon and a switch. */
    public static final void SwitchSettingsRow(final String title, final String description, final ImageVector icon, final boolean checked, final Function1 onCheckedChange, Composer composer, final int changed) {
        int dirty;
        // As in the other row, null arguments throw before the restart group is started.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(onCheckedChange, "onCheckedChange");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-873102280);
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(description) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(icon) ? 256 : 128;
        }
        // checked is a primitive and is compared by value in the fourth slot, giving 2048 for
        // changed and 1024 for the same value.
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(checked) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            // The callback is compared by instance in the fifth slot, giving 16384 for a new
            // object and 8192 for the same one.
            dirty |= composerImpl.changedInstance(onCheckedChange) ? 16384 : 8192;
        }
        if ((dirty & 46811) == 9362 && composerImpl.getSkipping()) {
            // Reached when dirty & 46811 is 9362, that is 2 + 16 + 128 + 1024 + 8192, with all
            // five slots reporting the same value. Flipping checked turns 1024 into 2048, which
            // the mask drops, leaving 8338, so the row recomposes.
            composerImpl.skipToGroupEnd();
        } else {
            // The row keeps no state: what the switch shows comes only from checked on each run,
            // and the content lambda captures all five arguments.
            ComposeSupport.Surface(ComposeSupport.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 4), ComposeSupport.rounded(12), ComposeSupport.surfaceColor((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 1, 0.0f, null, ComposableLambdaKt.composableLambda(composerImpl, 20215037, true, new SwitchRow(icon, checked, onCheckedChange, title, description)), composerImpl, 12607494, 104);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new StationItemWrapper(title, description, icon, checked, onCheckedChange, changed));
    }
}
