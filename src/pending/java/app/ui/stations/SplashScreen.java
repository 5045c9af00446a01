package app.ui.stations;

import activitycompose.KeyFactory;
import activitycompose.LauncherHolder;
import activitycompose.PermissionLauncher;
import activitycompose.RegisterLauncherEffect;
import activitycompose.RegistryOwnerLocal;
import app.radio.ui.PermissionResultHandler;
import app.view.ComposeSupport;
import app.view.RegistryActivity;
import app.view.ResultRegistry;
import applierutil.IconsCache;
import basics.Unit;
import composables.ComposableLambda;
import composeutil.Composables;
import contracts.RequestPermissionsContract;
import foundation.Arrangement;
import foundation.BoxKt;
import foundation.BoxLayout;
import foundation.RowLayoutKt;
import functions.Function1;
import layout.IndexedFunction;
import layout.MeasurePolicy;
import markers.NullableKey;
import navcompose.NavControllerLambda;
import navcompose.NavStateSaver;
import navigation.NavController;
import navigation.Navigator;
import node.ComposeUiNodeFactory;
import node.ComposeUiNodeSetters;
import node.SetterKey;
import platform.LocalContext;
import registry.RegistryOwner;
import runtime.ApplierCheck;
import runtime.ComposeKt;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalMap;
import runtime.DisposableEffectImpl;
import runtime.DynamicLocalKey;
import runtime.MutablePolicy;
import runtime.MutableState;
import runtime.ScopeUpdate;
import runtime.SkippableUpdater;
import runtime.State;
import saveable.Saver;
import saveable.Savers;
import shared.SharedFunctions;
import uimodel.Alignment;
import uimodel.Modifier;

import com.galnelia.radio.data.SubscriptionManager;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.layout.FillElement;

import java.util.Arrays;

public abstract class SplashScreen {
    /**
     * Root composable. It hosts the nav graph starting at "splash", requests notification
     * permission once, and draws the main content with the pro flag whenever the route is not
     * "splash".
     */
    public static final void Content(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-593159556);
        Integer zero = 0;
        // When changed is 0 and the composer is skipping, the whole body is skipped and the
        // previous output is kept.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Navigator[] navigators = new Navigator[0];
            composerImpl.startReplaceableGroup(-312215566);
            CompositionLocalKey contextLocal = LocalContext.context;
            Context navContext = (Context) composerImpl.consume(contextLocal);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            NavStateSaver saveState = NavStateSaver.SAVE;
            IndexedFunction restoreState = new IndexedFunction(10, navContext);
            Saver autoSaver = Savers.autoSaver;
            // The NavController survives recreation through rememberSaveable with a Saver built
            // from saveState and restoreState. Restoring needs navContext.
            NavController navController = (NavController) Composables.rememberSaveable(inputs, new Saver(saveState, restoreState), new NavControllerLambda(navContext, 0), composerImpl, 4);
            composerImpl.end(false);

            Context context = (Context) composerImpl.consume(contextLocal);
            composerImpl.startReplaceableGroup(674048721);
            Object permissionSlot = composerImpl.rememberedValue();
            NullableKey empty = ComposerEmpty.EMPTY;
            MutablePolicy policy = MutablePolicy.INSTANCE;
            // An EMPTY slot means first composition, so the state is created once, stored, and
            // reused on later passes. Group keys and call order must stay stable, or remembered
            // slots are read in the wrong positions.
            if (permissionSlot == empty) {
                permissionSlot = ComposeKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(permissionSlot);
            }

            MutableState permissionState = (MutableState) permissionSlot;
            composerImpl.end(false);

            androidx.lifecycle.u_2 lifecycleOwner = (androidx.lifecycle.u_2) composerImpl.consume(LocalContext.lifecycleOwner);
            // The effect is keyed on lifecycleOwner, so it is disposed and rerun when the owner
            // changes.
            ComposeKt.DisposableEffect(lifecycleOwner, new androidx.room.h_2(lifecycleOwner, 1, context), composerImpl);

            RequestPermissionsContract contract = new RequestPermissionsContract();

            composerImpl.startReplaceableGroup(674049648);
            Object handlerSlot = composerImpl.rememberedValue();
            if (handlerSlot == empty) {
                // Created once and holding permissionState, so a permission result can update it.
                handlerSlot = new PermissionResultHandler(permissionState, 5);
                composerImpl.updateRememberedValue(handlerSlot);
            }

            Function1 onResult = (Function1) handlerSlot;
            composerImpl.end(false);

            composerImpl.startReplaceableGroup(-1408504823);
            ComposeKt.rememberUpdatedState(contract, composerImpl);
            // Through rememberUpdatedState the registered launcher always reaches the latest
            // onResult without registering again.
            MutableState currentOnResult = ComposeKt.rememberUpdatedState(onResult, composerImpl);

            // The registry key is generated once and saved, so the same key is reused after
            // recreation.
            String key = (String) Composables.rememberSaveable(new Object[0], null, KeyFactory.INSTANCE, composerImpl, 6);
            DynamicLocalKey registryOwnerLocal = RegistryOwnerLocal.local;
            composerImpl.startReplaceableGroup(1418020823);

            RegistryOwner registryOwner = (RegistryOwner) composerImpl.consume(RegistryOwnerLocal.local);
            // When no owner comes through the composition local, the code unwraps ContextWrappers
            // until one is a RegistryOwner. A context that is not a wrapper ends the search with
            // null.
            if (registryOwner == null) {
                // Walk up the context wrappers until a registry owner is found
                Context current = (Context) composerImpl.consume(contextLocal);
                while (true) {
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof RegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        current = null;
                    }
                    registryOwner = (RegistryOwner) current;
                    break;
                }
            }

            composerImpl.end(false);
            if (registryOwner == null) {
                // Composition fails here when neither the local nor the context chain yields an
                // owner.
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner".toString());
            }

            // The cast assumes the owner is a RegistryActivity; any other owner type throws
            // ClassCastException.
            RegistryActivity provider = (RegistryActivity) registryOwner;
            composerImpl.startReplaceableGroup(-3687241);
            Object holderSlot = composerImpl.rememberedValue();
            if (holderSlot == empty) {
                holderSlot = new LauncherHolder();
                composerImpl.updateRememberedValue(holderSlot);
            }

            composerImpl.end(false);
            // The holder and the launcher are remembered separately. Callers keep the same
            // launcher object while the registration behind the holder can be replaced.
            LauncherHolder delegate = (LauncherHolder) holderSlot;
            composerImpl.startReplaceableGroup(-3687241);
            Object launcherSlot = composerImpl.rememberedValue();
            if (launcherSlot == empty) {
                launcherSlot = new PermissionLauncher(delegate);
                composerImpl.updateRememberedValue(launcherSlot);
            }

            composerImpl.end(false);
            PermissionLauncher launcher = (PermissionLauncher) launcherSlot;
            ResultRegistry registry;
            RegisterLauncherEffect registerEffect = new RegisterLauncherEffect(delegate, registry = provider.resultRegistry, key, contract, currentOnResult, 0);

            composerImpl.startReplaceableGroup(-1239538271);
            composerImpl.startReplaceableGroup(1618982084);
            // The non-short-circuit | makes every changed() call run, so each key's slot is
            // compared on every pass. The effect is recreated when the registry, key or contract
            // differs.
            boolean registryChanged = composerImpl.changed(registry);
            boolean keyChanged = composerImpl.changed(key) | registryChanged;
            boolean contractChanged = composerImpl.changed(contract) | keyChanged;
            Object effectSlot = composerImpl.rememberedValue();
            if (contractChanged || effectSlot == empty) {
                composerImpl.updateRememberedValue(new DisposableEffectImpl(registerEffect));
            }

            composerImpl.end(false);
            composerImpl.end(false);
            composerImpl.end(false);

            composerImpl.startReplaceableGroup(674049783);
            Object routeSlot = composerImpl.rememberedValue();
            if (routeSlot == empty) {
                // The route starts as null, which is not "splash", so AppContent is composed on
                // the first pass until the route effect records a route.
                routeSlot = ComposeKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(routeSlot);
            }

            State currentRoute = (MutableState) routeSlot;
            composerImpl.end(false);

            // Keyed on navController. The effect receives currentRoute so it can keep the route
            // state current.
            ComposeKt.DisposableEffect(navController, new androidx.room.h_2(navController, 2, currentRoute), composerImpl);

            composerImpl.startReplaceableGroup(674050289);
            Object managerSlot = composerImpl.rememberedValue();
            if (managerSlot == empty) {
                // Looked up only on first composition. A later context is not used to fetch it
                // again.
                managerSlot = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(managerSlot);
            }

            SubscriptionManager subscriptionManager = (SubscriptionManager) managerSlot;
            composerImpl.end(false);

            // Recomposes whenever the flow emits a new pro status.
            State isProUser = ComposeKt.collectAsState(subscriptionManager.isProUser(), composerImpl);
            // Keyed on Unit, so the permission check runs once while this composable stays in
            // composition, not on every recomposition.
            ComposeKt.LaunchedEffect(Unit.INSTANCE, new NotificationPermissionRequester(launcher, context, permissionState, null), composerImpl);

            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.b;
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = RowLayoutKt.measurePolicy(Arrangement.top, Alignment.start, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            ComposeUiNodeFactory nodeFactory = ComposeUiNodeSetters.constructor;

            ComposableLambda columnContent = androidx.compose.ui.layout.a_2.i(fillMaxSize);

            // Creating layout nodes requires the expected applier type; with any other applier
            // composition fails here.
            boolean hasApplier = composerImpl.applier instanceof ApplierCheck;
            if (!hasApplier) {
                IconsCache.invalidApplier();
                throw null;
            }

            composerImpl.startReusableNode();
            // A new layout node is created only while inserting; otherwise the node already at
            // this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            SetterKey setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
            ComposeKt.setNodeValue(composerImpl, columnPolicy, setMeasurePolicy);

            SetterKey setLocalMap = ComposeUiNodeSetters.setLocalMap;
            ComposeKt.setNodeValue(composerImpl, columnLocals, setLocalMap);

            SetterKey setKeyHash = ComposeUiNodeSetters.setKeyHash;
            // The key hash is written only on insert or when it differs from the stored value.
            if (composerImpl.inserting || !SharedFunctions.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                ComposeSupport.startAndInvoke(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }

            // zero is passed as the changed flags for the column content.
            columnContent.invoke(new SkippableUpdater(composerImpl), composerImpl, zero);
            composerImpl.startReplaceableGroup(2058660585);

            Modifier boxModifier = BoxKt.defaultModifier();
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxLayout.rememberMeasurePolicy(Alignment.topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();

            ComposableLambda boxContent = androidx.compose.ui.layout.a_2.i(boxModifier);
            if (!hasApplier) {
                IconsCache.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            ComposeKt.setNodeValue(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeKt.setNodeValue(composerImpl, boxLocals, setLocalMap);

            if (composerImpl.inserting || !SharedFunctions.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                ComposeSupport.startAndInvoke(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }

            boxContent.invoke(new SkippableUpdater(composerImpl), composerImpl, zero);
            composerImpl.startReplaceableGroup(2058660585);

            // The start destination is "splash"; the route checks below compare against this same
            // string.
            Composables.NavHost(navController, "splash", null, null, null, null, null, null, null, new NavGraphContent(navController, 3), composerImpl, 56, 508);

            ComposeSupport.writeBooleans(composerImpl, false, true, false, false);
            composerImpl.startReplaceableGroup(674054556);

            // AppContent is a later child of the same box, so it is drawn over the nav host
            // whenever the route is not "splash", including while the route is still null.
            if (!SharedFunctions.areEqual(currentRoute.getValue(), "splash")) {
                SharedFunctions.AppContent((Boolean) isProUser.getValue(), composerImpl, 0);
            }

            ComposeSupport.writeBooleans(composerImpl, false, false, true, false);
            composerImpl.end(false);
        }

        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda lets Compose recompose just this function later with the same
            // changed value.
            scopeUpdate.updateBlock = new SplashRestartLambda(changed, 0);
        }

    }
}
