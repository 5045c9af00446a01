package app.ui.stations;

import D.F2_2;
import D.H2_2;
import D.I2_2;
import D.S1_2;

import F.q1_2;
import F.s1_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.actions.ClickLambda;
import app.effects.ServiceConnectionEffect;
import app.view.ComposeSupport;

import com.galnelia.radio.data.StationRepository;
import com.galnelia.radio.data.SubscriptionManager;

public abstract class UpgradeScreens {
    /**
     * Unboxes the state's value, so the state must hold a non-null Boolean. A null or non-Boolean
     * value throws instead of returning false.
     */
    public static final boolean readShuffleFlag(F.h0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean readBooleanState(F.h0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final String readLeftLabel(F.h0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Only works for int states that are F.Y0_2; any other F.f0_2 implementation fails the cast.
     */
    public static final int readIntState(F.f0_2 intState) {
        return ((F.Y0_2) intState).f();
    }

    public static final String readRightLabel(F.h0_2 state) {
        return (String) state.getValue();
    }

    public static final boolean readSelectedFlag(F.h0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Two-segment switch. When selected is true the left segment is highlighted, and when it is
     * false the right one is. Both taps are forwarded without checking which side is currently
     * selected.
     */
    public static final void SegmentedToggle(String leftLabel, String rightLabel, boolean selected, s3.a_2 onLeftTap, s3.a_2 onRightTap, R.q_2 modifier, F.n_2 composer, int changed, int defaults) {
        A2.d_2.C(leftLabel, "leftLabel");
        A2.d_2.C(rightLabel, "rightLabel");
        A2.d_2.C(onLeftTap, "onLeftTap");
        A2.d_2.C(onRightTap, "onRightTap");
        F.r_2 composerImpl = (F.r_2) composer;
        composerImpl.a0(24848288);
        int dirty;
        // Each parameter has its own 3-bit slot in dirty: 14, 112, 896, 7168, 57344 and 458752. A
        // 4 shifted into a slot marks that argument as differing from the last call, and a 2 marks
        // it as unchanged. A defaulted argument fills its slot without any comparison.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.g(leftLabel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(rightLabel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.h(selected) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.i(onLeftTap) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.i(onRightTap) ? 16384 : 8192;
        }
        // Kept as its own value because it decides below whether the row falls back to R.n_2.b.
        int modifierDefault = defaults & 32;
        if (modifierDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.g(modifier) ? 131072 : 65536;
        }
        R.q_2 usedModifier = modifier;
        // 74898 is 2+16+128+1024+8192+65536, which means every one of the six slots reads
        // unchanged. Only then, and only if the composer allows skipping, is the body skipped.
        if ((374491 & dirty) == 74898 && composerImpl.G()) {
            composerImpl.U();
        } else {
            R.q_2 rowModifier;
            if (modifierDefault != 0) {
                rowModifier = R.n_2.b;
            } else {
                rowModifier = modifier;
            }
            D.m0_2 colorScheme = (D.m0_2) composerImpl.m(D.o0_2.a);
            R.q_2 filledModifier = rowModifier.j(androidx.compose.foundation.layout.d_2.a);
            x.e_2 shape = x.f_2.a;
            // The fill comes before the background and padding, so the colored, shaped area spans
            // the full size given by the caller's modifier.
            R.q_2 outerModifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.d(filledModifier, colorScheme.r, shape), 3);

            // Row holding both segments
            composerImpl.Z(693286680);
            k0.L_2 rowPolicy = t.Z_2.a(t.i_2.f, R.b_2.x, composerImpl);
            composerImpl.Z(-1323940314);
            int rowHash = composerImpl.P_3;
            F.t0_2 rowLocals = composerImpl.p();
            m0.j_2 nodeConstructor = m0.k_2.b;
            N.a_2 rowContent = androidx.compose.ui.layout.a_2.i(outerModifier);
            // This check covers all three layout nodes: the row and both boxes throw if it fails.
            boolean validApplier = composerImpl.a instanceof F.e_2;
            if (!validApplier) {
                z3.G_2.D0();
                throw null;
            }
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor);
            } else {
                composerImpl.o0();
            }
            m0.i_2 setMeasurePolicy = m0.k_2.e;
            F.t_2.Y0(composerImpl, rowPolicy, setMeasurePolicy);
            m0.i_2 setLocals = m0.k_2.d;
            F.t_2.Y0(composerImpl, rowLocals, setLocals);
            m0.i_2 setKeyHash = m0.k_2.f;
            if (composerImpl.O || !A2.d_2.d(composerImpl.P(), rowHash)) {
                ComposeSupport.startAndInvoke(rowHash, composerImpl, rowHash, setKeyHash);
            }
            ComposeSupport.invokeWithIndex(0, rowContent, new F.P0_2(composerImpl), composerImpl, 2058660585);

            R.q_2 weightedModifier = t.a0_2.a(t.b0_2.a);
            long primary = colorScheme.p;
            // The highlighted side uses the primary color, and the other side uses the value that
            // UpgradeScreen names transparent.
            long leftBackground = selected ? primary : X.s_2.g;
            X.G_2 rectangle = X.H_2.a;
            R.q_2 leftBackgroundModifier = androidx.compose.foundation.a_2.d(androidx.compose.ui.draw.a_2.c(weightedModifier, shape), leftBackground, rectangle);
            composerImpl.Z(-1967498728);
            // 2048 is 4 shifted into the onLeftTap slot. The wrapper is rebuilt only for a changed
            // callback or an empty slot, so the same click object is reused when nothing changed.
            boolean leftTapChanged = (dirty & 7168) == 2048;
            Object leftClickValue = composerImpl.P();
            a.a_2 empty = F.m_2.q;
            if (leftTapChanged || leftClickValue == empty) {
                leftClickValue = new ClickLambda(8, onLeftTap);
                composerImpl.l0(leftClickValue);
            }
            s3.a_2 leftClick = (s3.a_2) leftClickValue;
            composerImpl.t(false);
            float verticalPadding = 8;
            R.q_2 leftModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.a_2.i(leftBackgroundModifier, leftClick), 0.0f, verticalPadding, 1);
            R.i_2 center = R.b_2.u;

            // Left segment box
            composerImpl.Z(733328855);
            k0.L_2 leftPolicy = t.n_2.c(center, false, composerImpl);
            composerImpl.Z(-1323940314);
            int leftHash = composerImpl.P_3;
            F.t0_2 leftLocals = composerImpl.p();
            N.a_2 leftContent = androidx.compose.ui.layout.a_2.i(leftModifier);
            if (!validApplier) {
                z3.G_2.D0();
                throw null;
            }
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor);
            } else {
                composerImpl.o0();
            }
            F.t_2.Y0(composerImpl, leftPolicy, setMeasurePolicy);
            F.t_2.Y0(composerImpl, leftLocals, setLocals);
            if (composerImpl.O || !A2.d_2.d(composerImpl.P(), leftHash)) {
                ComposeSupport.startAndInvoke(leftHash, composerImpl, leftHash, setKeyHash);
            }
            ComposeSupport.invokeWithIndex(0, leftContent, new F.P0_2(composerImpl), composerImpl, 2058660585);
            q1_2 localTypography = I2_2.a;
            t0.D_2 leftBaseStyle = ((H2_2) composerImpl.m(localTypography)).n;
            // Labels get the heavier weight on the highlighted side only; text color follows the
            // same rule just below.
            y0.m_2 leftWeight = selected ? y0.m_2.v : y0.m_2.u;
            t0.D_2 leftStyle = t0.D_2.a(16777209, 0L, C2.h_2.a0(11), 0L, 0L, null, leftBaseStyle, null, leftWeight, null);
            long onSurfaceVariant = colorScheme.s;
            long onPrimary = colorScheme.q;
            long leftTextColor = selected ? onPrimary : onSurfaceVariant;
            // dirty & 14 passes leftLabel's change bits straight through to the text call.
            F2_2.b(leftLabel, null, leftTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, leftStyle, composerImpl, dirty & 14, 0, 65530);
            ComposeSupport.writeBooleans(composerImpl, false, true, false, false);

            // The colors are the mirror of the left segment: primary when selected is false.
            R.q_2 rightBackgroundModifier = androidx.compose.foundation.a_2.d(androidx.compose.ui.draw.a_2.c(weightedModifier, shape), !selected ? primary : X.s_2.g, rectangle);
            composerImpl.Z(-1967498000);
            // 16384 is 4 in the onRightTap slot, so the rule is the same as for the left click
            // wrapper.
            boolean rightTapChanged = (dirty & 57344) == 16384;
            Object rightClickValue = composerImpl.P();
            if (rightTapChanged || rightClickValue == empty) {
                rightClickValue = new ClickLambda(9, onRightTap);
                composerImpl.l0(rightClickValue);
            }
            s3.a_2 rightClick = (s3.a_2) rightClickValue;
            composerImpl.t(false);
            R.q_2 rightModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.a_2.i(rightBackgroundModifier, rightClick), 0.0f, verticalPadding, 1);

            // Right segment box
            composerImpl.Z(733328855);
            k0.L_2 rightPolicy = t.n_2.c(center, false, composerImpl);
            composerImpl.Z(-1323940314);
            int rightHash = composerImpl.P_3;
            F.t0_2 rightLocals = composerImpl.p();
            N.a_2 rightContent = androidx.compose.ui.layout.a_2.i(rightModifier);
            if (!validApplier) {
                z3.G_2.D0();
                throw null;
            }
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor);
            } else {
                composerImpl.o0();
            }
            F.t_2.Y0(composerImpl, rightPolicy, setMeasurePolicy);
            F.t_2.Y0(composerImpl, rightLocals, setLocals);
            if (composerImpl.O || !A2.d_2.d(composerImpl.P(), rightHash)) {
                ComposeSupport.startAndInvoke(rightHash, composerImpl, rightHash, setKeyHash);
            }
            ComposeSupport.invokeWithIndex(0, rightContent, new F.P0_2(composerImpl), composerImpl, 2058660585);
            t0.D_2 rightBaseStyle = ((H2_2) composerImpl.m(localTypography)).n;
            y0.m_2 rightWeight = !selected ? y0.m_2.v : y0.m_2.u;
            t0.D_2 rightStyle = t0.D_2.a(16777209, 0L, C2.h_2.a0(11), 0L, 0L, null, rightBaseStyle, null, rightWeight, null);
            // Shifting by 3 moves rightLabel's slot (mask 112) into the first-argument position
            // (mask 14) that the text call expects.
            F2_2.b(rightLabel, null, selected ? onSurfaceVariant : onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rightStyle, composerImpl,
                    dirty >> 3 & 14, 0, 65530);
            ComposeSupport.writeBooleans(composerImpl, false, true, false, false);
            // Two closes are needed here, one for the right box and one for the surrounding row.
            ComposeSupport.writeBooleans(composerImpl, false, true, false, false);
            // The restart receives the resolved modifier, so a later recomposition does not fall
            // back to the default again.
            usedModifier = rowModifier;
        }
        F.z0_2 restartScope = composerImpl.x();
        if (restartScope != null) {
            // Recomposition reruns the toggle with the same arguments and the original changed and
            // defaults masks.
            restartScope.d = new D.B0_2(leftLabel, rightLabel, selected, onLeftTap, onRightTap, usedModifier, changed, defaults);
        }
    }

    /**
     * Full player screen. It owns all of the playback state and hands it to the service
     * connection, the listener and the content lambdas.
     */
    public static final void UpgradeScreen(s3.a_2 onBack, s3.a_2 onUpgradeClick, F.n_2 composer, int changed) {
        A2.d_2.C(onBack, "onBack");
        A2.d_2.C(onUpgradeClick, "onUpgradeClick");
        F.r_2 composerImpl = (F.r_2) composer;
        composerImpl.a0(-1010071334);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.i(onUpgradeClick) ? 32 : 16;
        }
        // 18 is 2+16, meaning both callbacks read unchanged.
        if ((dirty & 91) == 18 && composerImpl.G()) {
            composerImpl.U();
        } else {
            Context context = (Context) composerImpl.m(n0.b0_2.b);
            composerImpl.Z(1751211514);
            Object repositoryValue = composerImpl.P();
            a.a_2 empty = F.m_2.q;
            // The repository is created only on first composition and is never rebuilt, even if
            // the context value read above changes later.
            if (repositoryValue == empty) {
                repositoryValue = new StationRepository(context);
                composerImpl.l0(repositoryValue);
            }
            StationRepository stationRepository = (StationRepository) repositoryValue;
            composerImpl.t(false);
            D.m0_2 colorScheme = (D.m0_2) composerImpl.m(D.o0_2.a);
            X.s_2.c(colorScheme.a, 0.4f);
            long coralColor = androidx.compose.ui.graphics.a_2.c(4294929259L);
            long tealColor = androidx.compose.ui.graphics.a_2.c(4278239141L);
            // All of these states are stored in a fixed order under fixed group keys. Adding,
            // removing or conditionally skipping one would shift every later read.
            composerImpl.Z(1751211876);
            Object serviceValue = composerImpl.P();
            s1_2 policy = s1_2.a;
            if (serviceValue == empty) {
                serviceValue = F.t_2.M0(null, policy);
                composerImpl.l0(serviceValue);
            }
            F.h0_2 serviceState = (F.h0_2) serviceValue;
            Object boundValue = ComposeSupport.writeAndGet(composerImpl, false, 1751211955);
            if (boundValue == empty) {
                boundValue = F.t_2.M0(Boolean.FALSE, policy);
                composerImpl.l0(boundValue);
            }
            F.h0_2 boundState = (F.h0_2) boundValue;
            Object playingValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212016);
            if (playingValue == empty) {
                playingValue = F.t_2.M0(Boolean.FALSE, policy);
                composerImpl.l0(playingValue);
            }
            F.h0_2 playingState = (F.h0_2) playingValue;
            Object loadingValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212074);
            if (loadingValue == empty) {
                // The screen starts out in the loading and auto-connect state, with the
                // "Connecting..." and "Please wait" texts, until the service reports otherwise.
                loadingValue = F.t_2.M0(Boolean.TRUE, policy);
                composerImpl.l0(loadingValue);
            }
            F.h0_2 loadingState = (F.h0_2) loadingValue;
            Object autoConnectValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212132);
            if (autoConnectValue == empty) {
                autoConnectValue = F.t_2.M0(Boolean.TRUE, policy);
                composerImpl.l0(autoConnectValue);
            }
            F.h0_2 autoConnectState = (F.h0_2) autoConnectValue;
            Object statusValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212190);
            if (statusValue == empty) {
                statusValue = F.t_2.M0("Connecting...", policy);
                composerImpl.l0(statusValue);
            }
            F.h0_2 statusState = (F.h0_2) statusValue;
            Object detailValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212260);
            if (detailValue == empty) {
                detailValue = F.t_2.M0("Please wait", policy);
                composerImpl.l0(detailValue);
            }
            F.h0_2 detailState = (F.h0_2) detailValue;
            Object metadataValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212322);
            if (metadataValue == empty) {
                metadataValue = F.t_2.M0(null, policy);
                composerImpl.l0(metadataValue);
            }
            F.h0_2 metadataState = (F.h0_2) metadataValue;
            Object currentStationValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212390);
            if (currentStationValue == empty) {
                currentStationValue = F.t_2.M0(null, policy);
                composerImpl.l0(currentStationValue);
            }
            F.h0_2 currentStationState = (F.h0_2) currentStationValue;
            Object favoriteValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212455);
            if (favoriteValue == empty) {
                favoriteValue = F.t_2.M0(Boolean.FALSE, policy);
                composerImpl.l0(favoriteValue);
            }
            F.h0_2 favoriteState = (F.h0_2) favoriteValue;
            composerImpl.t(false);

            // Remembered coroutine scope
            composerImpl.Z(773894976);
            composerImpl.Z(-492369756);
            Object scopeValue = composerImpl.P();
            if (scopeValue == empty) {
                Q4.e_2 coroutineContext = F.t_2.W(composerImpl);
                F.D_2 scopeHolder = new F.D_2(coroutineContext);
                composerImpl.l0(scopeHolder);
                scopeValue = scopeHolder;
            }
            composerImpl.t(false);
            L4.E_2 coroutineScope = ((F.D_2) scopeValue).q;
            Object modeValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212557);
            if (modeValue == empty) {
                // The mode starts at 1 and the elapsed time at 0.
                modeValue = F.t_2.L0(1);
                composerImpl.l0(modeValue);
            }
            F.f0_2 modeState = (F.f0_2) modeValue;
            Object elapsedValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212622);
            if (elapsedValue == empty) {
                int ignored = F.c_2.b;
                elapsedValue = new F.n0_2(0L);
                composerImpl.l0(elapsedValue);
            }
            F.g0_2 elapsedState = (F.g0_2) elapsedValue;
            Object dialogValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212688);
            if (dialogValue == empty) {
                dialogValue = F.t_2.M0(Boolean.FALSE, policy);
                composerImpl.l0(dialogValue);
            }
            F.h0_2 dialogState = (F.h0_2) dialogValue;
            Object managerValue = ComposeSupport.writeAndGet(composerImpl, false, 1751212758);
            if (managerValue == empty) {
                // The same SubscriptionManager instance is reused for the life of this
                // composition.
                managerValue = SubscriptionManager.Companion.getInstance(context);
                composerImpl.l0(managerValue);
            }
            SubscriptionManager subscriptionManager = (SubscriptionManager) managerValue;
            composerImpl.t(false);
            // isProUser() is called again on every recomposition that reaches this line.
            F.h0_2 proState = F.t_2.P(subscriptionManager.isProUser(), composerImpl);
            composerImpl.Z(1751212935);
            Object rotationValue = composerImpl.P();
            if (rotationValue == empty) {
                rotationValue = F.t_2.M0(0.0f, policy);
                composerImpl.l0(rotationValue);
            }
            F.h0_2 rotationState = (F.h0_2) rotationValue;
            composerImpl.t(false);

            // Restarts the rotation animation whenever the playing flag changes
            Boolean playing = readShuffleFlag(playingState);
            composerImpl.Z(1751212997);
            Object animationValue = composerImpl.P();
            if (animationValue == empty) {
                // The loop gets the state objects rather than their values, so one remembered
                // instance can serve every restart.
                animationValue = new RotationAnimationLoop(playingState, rotationState, null);
                composerImpl.l0(animationValue);
            }
            s3.n_2 animationLoop = (s3.n_2) animationValue;
            composerImpl.t(false);
            F.t_2.d(playing, animationLoop, composerImpl);

            composerImpl.Z(1751213391);
            Object listenerValue = composerImpl.P();
            if (listenerValue == empty) {
                // The listener and the connection share the very same state objects, so their
                // writes are what the UI below reads.
                listenerValue = new PlayerEventListener(playingState, loadingState, statusState, detailState, currentStationState, serviceState, metadataState, coroutineScope, stationRepository, favoriteState, autoConnectState, modeState, elapsedState);
                composerImpl.l0(listenerValue);
            }
            PlayerEventListener playerEventListener = (PlayerEventListener) listenerValue;
            Object connectionValue = ComposeSupport.writeAndGet(composerImpl, false, 1751215045);
            if (connectionValue == empty) {
                connectionValue = new PlayerServiceConnection2(playerEventListener, serviceState, boundState, autoConnectState, playingState, statusState, detailState, metadataState, currentStationState, modeState, coroutineScope, stationRepository, favoriteState);
                composerImpl.l0(connectionValue);
            }
            PlayerServiceConnection2 serviceConnection = (PlayerServiceConnection2) connectionValue;
            composerImpl.t(false);

            // Binds to the player service for the lifetime of the screen
            g3.C_2 effectKey = g3.C_2.a;
            ServiceConnectionEffect serviceConnectionEffect = new ServiceConnectionEffect(context, serviceConnection, playerEventListener, serviceState, boundState, 5);
            F.t_2.b(effectKey, serviceConnectionEffect, composerImpl);

            long transparent = X.s_2.g;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.b;
            composerImpl.Z(1751219531);
            boolean colorSchemeChanged = composerImpl.g(colorScheme);
            Object backgroundValue = composerImpl.P();
            // The gradient is rebuilt only when the color scheme changes; teal and coral are fixed
            // values.
            if (colorSchemeChanged || backgroundValue == empty) {
                backgroundValue = new GradientBackground(colorScheme, tealColor, coralColor);
                composerImpl.l0(backgroundValue);
            }
            s3.k_2 drawBackground = (s3.k_2) backgroundValue;
            composerImpl.t(false);
            S1_2.b(androidx.compose.ui.draw.a_2.e(fillMaxSize, drawBackground),
                    F.t_2.S(composerImpl, -1123435370, new ActivationScreenContent(onBack, onUpgradeClick, currentStationState, coroutineScope, stationRepository, favoriteState, serviceState, proState)), null,
                    null, null, 0, transparent, 0L, null,
                    F.t_2.S(composerImpl, 1090669355,
                    new PlayerScreen(tealColor, colorScheme, rotationState, coralColor, metadataState, loadingState, statusState, detailState, autoConnectState, serviceState, modeState, proState, onUpgradeClick, dialogState, elapsedState, playingState,
                    currentStationState, coroutineScope, stationRepository, favoriteState)), composerImpl, 806879280, 444);
        }
        F.z0_2 restartScope = composerImpl.x();
        if (restartScope != null) {
            // The restart passes along only the callbacks and the changed mask; all state lives in
            // the stored values above.
            restartScope.d = new SwitchableComposable(onBack, onUpgradeClick, changed, 1);
        }
    }
}
