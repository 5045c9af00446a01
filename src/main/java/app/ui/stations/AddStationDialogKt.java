/*
 * Shows a modal bottom sheet for entering a station, with a name field, a URL field, an optional
 * text field, a check status and a player slot. Each of these is remembered once and then passed
 * to the AddStationSheet content. The content also receives a remembered coroutine scope, a
 * StationRepository built from the local Context, and onStationAdded. canSave is recomputed on
 * every pass from the current field and check values. Dismissal goes through DismissSheetAction,
 * which holds both onDismiss and the player state. A DisposableEffect holding ReleasePlayerEffect
 * is registered with the same player state. releasePlayer lets any code holding that state free
 * the ExoPlayer and clear the slot.
 */
package app.ui.stations;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.view.ComposeSupport;

import com.galnelia.radio.data.StationRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AddStationDialogKt {
    /**
     * The changed argument carries argument-state bits from the caller. dirty combines those bits
     * with this pass's own instance checks, and everything below decides whether to skip from
     * dirty.
     */
    public static final void AddStationDialog(Function0 onDismiss, Function0 onStationAdded, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onStationAdded, "onStationAdded");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2138361786);
        // Mask 14 holds the onDismiss bits and mask 112 the onStationAdded bits. Only when the
        // caller leaves them zero is each lambda passed to composerImpl.changedInstance, giving 4
        // or 32 on true and 2 or 16 otherwise.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onStationAdded) ? 32 : 16;
        }
        // The body is skipped only when (dirty & 91) is exactly 18 and composerImpl.getSkipping()
        // is true.
        // For example 2 | 16 = 18 qualifies, while 4 | 16 = 20 gives 16 and forces the full pass.
        if ((dirty & 91) != 18 || !composerImpl.getSkipping()) {
            // The Context comes from LocalContext. It builds the repository only on the first
            // pass, so a later change of context does not rebuild the repository, although the
            // sheet content still receives the current context.
            Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(773894976);
            composerImpl.startReplaceableGroup(-492369756);
            Object scopeHolder = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each holder is built only when the slot returns the marker Composer.Companion.getEmpty(),
            // then stored with updateRememberedValue. Later passes reuse the same scope, repository
            // and field states instead of resetting typed input.
            if (scopeHolder == empty) {
                // The scope is wrapped in the same canceller type that rememberCoroutineScope
                // uses. Work launched from the sheet is therefore cancelled when this remembered
                // slot leaves the composition.
                kotlinx.coroutines.CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl);
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composerImpl.updateRememberedValue(canceller);
                scopeHolder = canceller;
            }
            composerImpl.endReplaceableGroup();
            kotlinx.coroutines.CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            Object repositoryHolder = ComposeSupport.rememberedInNextGroup(composerImpl, false, -105904421);
            if (repositoryHolder == empty) {
                repositoryHolder = new StationRepository(context);
                composerImpl.updateRememberedValue(repositoryHolder);
            }
            StationRepository repository = (StationRepository) repositoryHolder;
            Object nameHolder = ComposeSupport.rememberedInNextGroup(composerImpl, false, -105904364);
            // Under structural equality, setting a field to a string equal to its current value
            // does not invalidate readers, so an unchanged value does not cause a recomposition.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (nameHolder == empty) {
                nameHolder = SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(nameHolder);
            }
            MutableState nameState = (MutableState) nameHolder;
            Object urlHolder = ComposeSupport.rememberedInNextGroup(composerImpl, false, -105904311);
            if (urlHolder == empty) {
                urlHolder = SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(urlHolder);
            }
            MutableState urlState = (MutableState) urlHolder;
            Object optionalHolder = ComposeSupport.rememberedInNextGroup(composerImpl, false, -105904260);
            if (optionalHolder == empty) {
                optionalHolder = SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(optionalHolder);
            }
            MutableState optionalState = (MutableState) optionalHolder;
            Object checkHolder = ComposeSupport.rememberedInNextGroup(composerImpl, false, -105904177);
            if (checkHolder == empty) {
                // The check status starts at IDLE, so canSave stays false until something in the
                // sheet moves it to SUCCESS.
                checkHolder = SnapshotStateKt.mutableStateOf(StationCheckState.IDLE, policy);
                composerImpl.updateRememberedValue(checkHolder);
            }
            MutableState checkState = (MutableState) checkHolder;
            Object playerHolder = ComposeSupport.rememberedInNextGroup(composerImpl, false, -105904112);
            if (playerHolder == empty) {
                // The player slot starts empty. releasePlayer handles null, so disposal or
                // dismissal before any player exists is harmless.
                playerHolder = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(playerHolder);
            }
            MutableState playerState = (MutableState) playerHolder;
            composerImpl.endReplaceableGroup();
            // Saving is allowed only with both required fields filled and a successful check
            boolean canSave = (StringsKt.isBlank((String) nameState.getValue()) || StringsKt.isBlank((String) urlState.getValue()) || ((StationCheckState) checkState.getValue()) != StationCheckState.SUCCESS) ? false : true;
            composerImpl.startReplaceableGroup(-105903915);
            Object effectHolder = composerImpl.rememberedValue();
            if (effectHolder == empty) {
                effectHolder = new ReleasePlayerEffect(playerState);
                composerImpl.updateRememberedValue(effectHolder);
            }
            composerImpl.endReplaceableGroup();
            // Because the key is the constant Unit, the effect starts once when the dialog enters
            // composition and is never restarted by recomposition. Its dispose result runs only
            // when the dialog leaves composition.
            EffectsKt.DisposableEffect(kotlin.Unit.INSTANCE, (Function1) effectHolder, composerImpl, 6);
            composerImpl.startReplaceableGroup(-105902501);
            // A value of 4 means changedInstance saw a new onDismiss lambda. The action is then
            // rebuilt so that dismissing calls the current callback rather than a stale one
            // captured on an earlier pass.
            boolean dismissChanged = (dirty & 14) == 4;
            Object dismissHolder = composerImpl.rememberedValue();
            if (dismissChanged || dismissHolder == empty) {
                dismissHolder = new DismissSheetAction(onDismiss, playerState);
                composerImpl.updateRememberedValue(dismissHolder);
            }
            composerImpl.endReplaceableGroup();
            // The top two corners are rounded by 24 and the bottom two stay square, so the sheet's
            // lower edge sits flush with the screen.
            float cornerRadius = 24;
            float noCorner = 0;
            androidx.compose.foundation.shape.RoundedCornerShape defaultShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            ComposeSupport.ModalBottomSheet((Function0) dismissHolder, null, null, 0.0f, new androidx.compose.foundation.shape.RoundedCornerShape(ComposeSupport.cornerSize(cornerRadius), ComposeSupport.cornerSize(cornerRadius), ComposeSupport.cornerSize(noCorner), ComposeSupport.cornerSize(noCorner)), ComposeSupport.surfaceColor((androidx.compose.material3.ColorScheme) composerImpl.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), 0L, 0.0f, 0L, ThemeTokens.dragHandle, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 256801149, true, new AddStationSheet(canSave, nameState, urlState, checkState, playerState, optionalState, context, coroutineScope, repository, onStationAdded)), composerImpl, 805306368, 384, 3534);
        } else {
            // When neither lambda changed and skipping is allowed, the previous output is kept
            // unchanged.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this pass read restartable state. Registering
        // SwitchableComposable with the caller's original changed value lets the runtime rerun
        // this function alone.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchableComposable(onDismiss, onStationAdded, changed, 0));
        }
    }

    /**
     * The player is released before the slot is cleared, and the slot is cleared even when it
     * already held null. A second call therefore finds null and only writes null again, which the
     * structural policy treats as no change.
     */
    public static final void releasePlayer(MutableState playerState) {
        ExoPlayer exoPlayer = (ExoPlayer) playerState.getValue();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        playerState.setValue(null);
    }
}
