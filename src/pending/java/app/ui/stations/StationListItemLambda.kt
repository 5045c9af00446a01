package app.ui.stations

import androidx.compose.foundation.lazy.LazyItemScope
import app.radio.ui.PlayerControlLambda
import app.view.ComposeSupport
import com.galnelia.radio.RadioStationData
import com.galnelia.radio.data.StationRepository

class StationListItemLambda(
    private val stations: List<RadioStationData>,
    private val onStationSelected: (RadioStationData) -> Unit,
    private val selectedStation: F.h0_2<RadioStationData?>,
    private val playingStation: F.h0_2<RadioStationData?>,
    private val navController: L4.E_2,
    private val repository: StationRepository,
    private val favoritesState: F.h0_2<Set<String>>
) : (LazyItemScope, Int, F.n_2, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: F.n_2, flags: Int) {
        val composerImpl = composer as F.r_2
        var actualFlags = flags
        // Bits in mask 14 carry the scope's change code. When the caller left them zero, 4 or 2 is
        // filled in from g(scope).
        if ((flags and 14) == 0) {
            actualFlags = actualFlags or if (composerImpl.g(scope)) 4 else 2
        }
        // The index field in mask 112 is filled in the same way, using codes 32 or 16.
        if ((flags and 112) == 0) {
            actualFlags = actualFlags or if (composerImpl.e(index)) 32 else 16
        }

        // 146 is 2 + 16 + 128 within mask 731. The whole item is skipped only when both arguments
        // hold the low codes 2 and 16 and G() holds.
        if ((actualFlags and 731) == 146 && composerImpl.G()) {
            composerImpl.U()
            return
        }

        // Each item is a box holding the station row, a menu button and its dropdown menu
        val station = stations[index]
        composerImpl.Z(733328855)
        val modifier = R.n_2.b
        val alignment = R.b_2.q
        val boxMeasurePolicy = t.n_2.c(alignment, false, composerImpl)
        composerImpl.Z(-1323940314)
        val compositionLocal = composerImpl.P_3
        val function0 = composerImpl.p()
        val updater = m0.k_2.b
        val materializer = androidx.compose.ui.layout.a_2.i(modifier)
        if (composerImpl.a !is F.e_2) {
            z3.G_2.D0()
            throw NullPointerException()
        }
        composerImpl.c0()

        if (composerImpl.O) {
            composerImpl.o(updater)
        } else {
            composerImpl.o0()
        }

        F.t_2.Y0(composerImpl, boxMeasurePolicy, m0.k_2.e)
        F.t_2.Y0(composerImpl, function0, m0.k_2.d)
        val setter = m0.k_2.f
        // The setter is called only on the O pass or when the stored value differs from
        // compositionLocal.
        if (composerImpl.O || composerImpl.P() != compositionLocal) {
            ComposeSupport.startAndInvoke(compositionLocal, composerImpl, compositionLocal, setter)
        }

        ComposeSupport.applyMaterializer(0, materializer, F.P0_2(composerImpl), composerImpl, 2058660585)
        val v = androidx.compose.foundation.layout.a_2.a
        // Matching is by id, so a different instance of the same station still counts as selected.
        val isSelected = station.id == selectedStation.value?.id
        composerImpl.Z(1883711039)
        val onSelect = onStationSelected
        val selectChanged = composerImpl.i(onSelect)
        var onClick = composerImpl.P()
        val empty = F.m_2.q
        // The click handler is rebuilt only when onSelect changed or the slot is still empty.
        // Otherwise the stored one is reused.
        if (selectChanged || onClick === empty) {
            onClick = StationPlayAction(onSelect, playingStation, 1)
            composerImpl.l0(onClick)
        }
        val onClickAction = onClick as (RadioStationData) -> Unit
        composerImpl.t(false)
        StationListUi.StationItem(
            station = station,
            isSelected = isSelected,
            onClick = onClickAction,
            composer = composerImpl,
            changed = 8,
            0
        )

        composerImpl.Z(1883711360)
        var stateValue = composerImpl.P()
        // The flag later read as expandState starts false and is stored only once, so later passes
        // reuse it.
        if (stateValue === empty) {
            stateValue = F.t_2.M0(false, F.s1_2.a)
            composerImpl.l0(stateValue)
        }
        val statusState = stateValue as F.h0_2<Boolean>
        var expanded = ComposeSupport.writeAndGet(composerImpl, false, 1883711509)
        if (expanded === empty) {
            expanded = PlayerControlLambda(statusState, 7)
            composerImpl.l0(expanded)
        }
        val onDismiss = expanded as () -> Unit
        composerImpl.t(false)
        val composableLambda = ComposeLambdas.k
        val rowModifier = v.a(modifier, R.b_2.s)
        val modifier2 = androidx.compose.foundation.layout.d_2.i(rowModifier, 24f)
        kotlin.jvm.internal.p_2.e(onDismiss, modifier2, false, null, null, composableLambda, composerImpl, 196614, 28)
        val expandState = statusState.value
        composerImpl.Z(1883712018)
        var onDismissRequest = composerImpl.P()
        // The dismiss callback follows the same store-once rule and is tied to the same flag.
        if (onDismissRequest === empty) {
            onDismissRequest = PlayerControlLambda(statusState, 8)
            composerImpl.l0(onDismissRequest)
        }
        val onDismiss2 = onDismissRequest as () -> Unit
        composerImpl.t(false)

        val layoutContent = F.t_2.S(
            composerImpl,
            1458776584,
            StationMenuContent(navController, statusState, repository, station, favoritesState)
        )
        kotlin.jvm.internal.p_2.b(
            expandState,
            onDismiss2,
            null,
            0L,
            null,
            null,
            layoutContent,
            composerImpl,
            1572912,
            60
        )
        ComposeSupport.writeBooleans(composerImpl, false, true, false, false)
    }
}
