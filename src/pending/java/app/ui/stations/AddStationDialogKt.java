package app.ui.stations;

import F.D_2;
import F.h0_2;
import F.m_2;
import F.n_2;
import F.r_2;
import F.s1_2;
import F.t_2;
import F.z0_2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.galnelia.radio.data.StationRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * AddStationDialog builds its state once, shows a bottom sheet and registers itself to run again
 * with the original arguments.
 */
public abstract class AddStationDialogKt {
    public static final void AddStationDialog(Function0 onDismiss, Function0 onStationAdded, n_2 composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onStationAdded, "onStationAdded");
        r_2 composerImpl = (r_2) composer;
        composerImpl.a0(2138361786);
        // Mask 14 holds the onDismiss bits and mask 112 the onStationAdded bits. Only when the
        // caller leaves them zero is each lambda passed to composerImpl.i, giving 4 or 32 on true
        // and 2 or 16 otherwise.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.i(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onStationAdded) ? 32 : 16;
        }
        // The body is skipped only when (dirty & 91) is exactly 18 and composerImpl.G() is true.
        // For example 2 | 16 = 18 qualifies, while 4 | 16 = 20 gives 16 and forces the full pass.
        if ((dirty & 91) != 18 || !composerImpl.G()) {
            Context context = (Context) composerImpl.m(n0.b0_2.b);
            composerImpl.Z(773894976);
            composerImpl.Z(-492369756);
            Object scopeHolder = composerImpl.P();
            a.a_2 empty = m_2.q;
            // Each holder is built only when the slot returns the marker m_2.q, then stored with
            // l0. Later passes reuse the same scope, repository and field states instead of
            // resetting typed input.
            if (scopeHolder == empty) {
                Q4.e_2 compositionScope = t_2.W(composerImpl);
                D_2 canceller = new D_2(compositionScope);
                composerImpl.l0(canceller);
                scopeHolder = canceller;
            }
            composerImpl.t(false);
            L4.E_2 coroutineScope = ((D_2) scopeHolder).q;
            Object repositoryHolder = c.b_2.i(composerImpl, false, -105904421);
            if (repositoryHolder == empty) {
                repositoryHolder = new StationRepository(context);
                composerImpl.l0(repositoryHolder);
            }
            StationRepository repository = (StationRepository) repositoryHolder;
            Object nameHolder = c.b_2.i(composerImpl, false, -105904364);
            s1_2 policy = s1_2.a;
            if (nameHolder == empty) {
                nameHolder = t_2.M0("", policy);
                composerImpl.l0(nameHolder);
            }
            h0_2 nameState = (h0_2) nameHolder;
            Object urlHolder = c.b_2.i(composerImpl, false, -105904311);
            if (urlHolder == empty) {
                urlHolder = t_2.M0("", policy);
                composerImpl.l0(urlHolder);
            }
            h0_2 urlState = (h0_2) urlHolder;
            Object optionalHolder = c.b_2.i(composerImpl, false, -105904260);
            if (optionalHolder == empty) {
                optionalHolder = t_2.M0("", policy);
                composerImpl.l0(optionalHolder);
            }
            h0_2 optionalState = (h0_2) optionalHolder;
            Object checkHolder = c.b_2.i(composerImpl, false, -105904177);
            if (checkHolder == empty) {
                // Each new dialog starts at IDLE with no player, so canSave stays false until a
                // check reports SUCCESS.
                checkHolder = t_2.M0(StationCheckState.IDLE, policy);
                composerImpl.l0(checkHolder);
            }
            h0_2 checkState = (h0_2) checkHolder;
            Object playerHolder = c.b_2.i(composerImpl, false, -105904112);
            if (playerHolder == empty) {
                playerHolder = t_2.M0(null, policy);
                composerImpl.l0(playerHolder);
            }
            h0_2 playerState = (h0_2) playerHolder;
            composerImpl.t(false);
            // Saving is allowed only with both required fields filled and a successful check
            boolean canSave = (StringsKt.isBlank((String) nameState.getValue()) || StringsKt.isBlank((String) urlState.getValue()) || ((StationCheckState) checkState.getValue()) != StationCheckState.SUCCESS) ? false : true;
            g3.C_2 unit = g3.C_2.a;
            composerImpl.Z(-105903915);
            Object effectHolder = composerImpl.P();
            if (effectHolder == empty) {
                effectHolder = new y.k_2(playerState, 2);
                composerImpl.l0(effectHolder);
            }
            composerImpl.t(false);
            t_2.b(unit, (Function1) effectHolder, composerImpl);
            composerImpl.Z(-105902501);
            // The dismiss handler is rebuilt when the onDismiss bits in dirty equal 4, so a
            // changed onDismiss is not held by an older handler.
            boolean dismissChanged = (dirty & 14) == 4;
            Object dismissHolder = composerImpl.P();
            if (dismissChanged || dismissHolder == empty) {
                dismissHolder = new q.T_2(onDismiss, 15, playerState);
                composerImpl.l0(dismissHolder);
            }
            composerImpl.t(false);
            float cornerRadius = 24;
            float noCorner = 0;
            x.e_2 defaultShape = x.f_2.a;
            z3.G_2.i((Function0) dismissHolder, null, null, 0.0f, new x.e_2(new x.c_2(cornerRadius), new x.c_2(cornerRadius), new x.c_2(noCorner), new x.c_2(noCorner)), ((D.m0_2) composerImpl.m(D.o0_2.a)).p, 0L, 0.0f, 0L, ThemeTokens.dragHandle, null, null, t_2.S(composerImpl, 256801149, new AddStationSheet(canSave, nameState, urlState, checkState, playerState, optionalState, context, coroutineScope, repository, onStationAdded)), composerImpl, 805306368, 384, 3534);
        } else {
            composerImpl.U();
        }
        // This runs after either branch and passes the original changed value, not dirty, to
        // SwitchableComposable.
        z0_2 scope = composerImpl.x();
        if (scope != null) {
            scope.d = new SwitchableComposable(onDismiss, onStationAdded, changed, 0);
        }
    }

    /**
     * With no player this only stores null. Clearing the state after release means a second call
     * cannot release the same player twice.
     */
    public static final void releasePlayer(h0_2 playerState) {
        ExoPlayer exoPlayer = (ExoPlayer) playerState.getValue();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        playerState.setValue(null);
    }
}
