/*
 * Root composable that owns navigation and startup work. In order it restores or creates a
 * NavHostController, remembers a permission flag, runs a DisposableEffect keyed on the lifecycle
 * owner, builds a RequestMultiplePermissions launcher bound to the nearest ActivityResultRegistry,
 * hands a route state to a DisposableEffect keyed on the controller, collects the pro-user flag
 * from SubscriptionManager and starts NotificationPermissionRequester. It then lays out a
 * full-size column whose weighted box hosts the NavHost starting at "splash", followed by
 * AppContent when the route is not "splash". Remembered slots are matched by position within their
 * groups, so group keys and the order of remember calls must stay fixed across recompositions.
 */
package app.ui.stations;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostKt;
import app.radio.ui.PermissionResultHandler;
import app.view.ComposeSupport;
import app.view.DisposableEffectImpl;
import app.view.NavStateRestorer;
import app.view.KeyFactory;
import app.view.MergedLambda;
import app.view.NavControllerLambda;
import app.view.NavStateSaver;
import app.view.RegisterLauncherEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.galnelia.radio.data.SubscriptionManager;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;

public abstract class SplashScreen {
    public static final void Content(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group lets Compose rerun only this function; endRestartGroup at the bottom
        // closes it and hands back the scope to reschedule.
        composerImpl.startRestartGroup(-593159556);
        // With no changed flags and a skipping composer nothing is re-executed and the previous
        // output is kept.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // No extra navigators are supplied, so inputs is empty and the saved controller is
            // never discarded because of changed inputs.
            Navigator[] navigators = new Navigator[0];
            composerImpl.startReplaceableGroup(-312215566);
            CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            Context navContext = (Context) composerImpl.consume(contextLocal);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            NavStateSaver saveState = NavStateSaver.SAVE;
            NavStateRestorer restoreState = new NavStateRestorer(10, navContext);
            Saver autoSaver = SaverKt.autoSaver();
            // Restores the controller through the Saver built from NavStateSaver and
            // NavStateRestorer when saved state exists, and otherwise creates it with
            // NavControllerLambda.
            NavHostController navController = (NavHostController) RememberSaveableKt.rememberSaveable(inputs, SaverKt.Saver(saveState, restoreState), null, new NavControllerLambda(navContext, 0), composerImpl, 0, 4);
            composerImpl.endReplaceableGroup();

            // Reads the same LocalContext as above, so both reads yield the same context.
            Context context = (Context) composerImpl.consume(contextLocal);
            composerImpl.startReplaceableGroup(674048721);
            // Each remembered value follows one pattern: read the slot and, only when it holds the
            // Empty sentinel, compute the value and store it, so later recompositions get the
            // stored instance back.
            Object permissionSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (permissionSlot == empty) {
                // Starts false; with structural equality, writing an equal Boolean does not
                // invalidate readers.
                permissionSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(permissionSlot);
            }

            MutableState permissionState = (MutableState) permissionSlot;
            composerImpl.endReplaceableGroup();

            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // Keyed on the lifecycle owner, so the effect is disposed and rerun only when the
            // owner changes or leaves composition.
            EffectsKt.DisposableEffect(lifecycleOwner, (Function1) new MergedLambda(lifecycleOwner, 1, context), composerImpl, 0);

            RequestMultiplePermissions contract = new RequestMultiplePermissions();

            composerImpl.startReplaceableGroup(674049648);
            Object handlerSlot = composerImpl.rememberedValue();
            if (handlerSlot == empty) {
                // The result callback is created once around permissionState, so the same handler
                // instance is passed on every composition.
                handlerSlot = new PermissionResultHandler(permissionState, 5);
                composerImpl.updateRememberedValue(handlerSlot);
            }

            Function1 onResult = (Function1) handlerSlot;
            composerImpl.endReplaceableGroup();

            composerImpl.startReplaceableGroup(-1408504823);
            // rememberUpdatedState keeps the latest contract and callback in State objects, so the
            // launcher reads current values without being recreated.
            State currentContract = SnapshotStateKt.rememberUpdatedState(contract, composerImpl, 0);
            State currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composerImpl, 0);

            // The registry key is generated once by KeyFactory and saved, so after process
            // recreation the launcher registers under the same key and pending results can reach
            // it.
            String key = (String) RememberSaveableKt.rememberSaveable(new Object[0], null, null, KeyFactory.INSTANCE, composerImpl, 0, 6);
            LocalActivityResultRegistryOwner registryOwnerLocal = LocalActivityResultRegistryOwner.INSTANCE;
            composerImpl.startReplaceableGroup(1418020823);

            // Prefers an owner provided through LocalActivityResultRegistryOwner; the context walk
            // below runs only when none is provided.
            ActivityResultRegistryOwner registryOwner = registryOwnerLocal.getCurrent(composerImpl, 0);
            if (registryOwner == null) {
                // Walk up the context wrappers until a registry owner is found
                Context current = (Context) composerImpl.consume(contextLocal);
                // Example: a ContextThemeWrapper around the activity is not an owner, so
                // getBaseContext is taken once and the activity, which is, ends the walk; a
                // Context that is not a ContextWrapper ends it with null.
                while (true) {
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ActivityResultRegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        current = null;
                    }
                    registryOwner = (ActivityResultRegistryOwner) current;
                    break;
                }
            }

            composerImpl.endReplaceableGroup();
            // Without an owner no launcher can be registered, so composition fails here rather
            // than later at launch time.
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner".toString());
            }

            // The holder and the launcher share the same key and are remembered separately; the
            // launcher keeps the holder and currentContract, so both instances must persist for
            // launch calls to reach what RegisterLauncherEffect registers.
            composerImpl.startReplaceableGroup(-3687241);
            Object holderSlot = composerImpl.rememberedValue();
            if (holderSlot == empty) {
                holderSlot = new ActivityResultLauncherHolder();
                composerImpl.updateRememberedValue(holderSlot);
            }

            composerImpl.endReplaceableGroup();
            ActivityResultLauncherHolder delegate = (ActivityResultLauncherHolder) holderSlot;
            composerImpl.startReplaceableGroup(-3687241);
            Object launcherSlot = composerImpl.rememberedValue();
            if (launcherSlot == empty) {
                launcherSlot = new ManagedActivityResultLauncher(delegate, currentContract);
                composerImpl.updateRememberedValue(launcherSlot);
            }

            composerImpl.endReplaceableGroup();
            ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) launcherSlot;
            ActivityResultRegistry registry;
            // Built on every composition, but stored below only when the registry, key or contract
            // changed or the slot is empty.
            RegisterLauncherEffect registerEffect = new RegisterLauncherEffect(delegate, registry = registryOwner.getActivityResultRegistry(), key, contract, currentOnResult, 0);

            composerImpl.startReplaceableGroup(-1239538271);
            composerImpl.startReplaceableGroup(1618982084);
            boolean registryChanged = composerImpl.changed(registry);
            // The bitwise | makes every changed call run, since each one records its value for the
            // next comparison; a short-circuit || would skip recording.
            boolean keyChanged = composerImpl.changed(key) | registryChanged;
            boolean contractChanged = composerImpl.changed(contract) | keyChanged;
            Object effectSlot = composerImpl.rememberedValue();
            // Any change or a first run stores a new DisposableEffectImpl around registerEffect;
            // otherwise the stored one stays and this registerEffect is dropped.
            if (contractChanged || effectSlot == empty) {
                composerImpl.updateRememberedValue(new DisposableEffectImpl(registerEffect));
            }

            // These three ends close, innermost first, the effect group, its wrapper and the
            // launcher group opened before rememberUpdatedState.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();

            composerImpl.startReplaceableGroup(674049783);
            Object routeSlot = composerImpl.rememberedValue();
            if (routeSlot == empty) {
                // Holds the current route; it is passed to the navigation DisposableEffect below
                // and read after layout to decide on AppContent.
                routeSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(routeSlot);
            }

            State currentRoute = (MutableState) routeSlot;
            composerImpl.endReplaceableGroup();

            // Keyed on navController, so route tracking is set up once per controller instance and
            // disposed when the controller changes or leaves composition.
            EffectsKt.DisposableEffect(navController, (Function1) new MergedLambda(navController, 2, currentRoute), composerImpl, 0);

            composerImpl.startReplaceableGroup(674050289);
            Object managerSlot = composerImpl.rememberedValue();
            if (managerSlot == empty) {
                // getInstance runs only on the first composition; later recompositions reuse the
                // remembered manager.
                managerSlot = SubscriptionManager.Companion.getInstance(context);
                composerImpl.updateRememberedValue(managerSlot);
            }

            SubscriptionManager subscriptionManager = (SubscriptionManager) managerSlot;
            composerImpl.endReplaceableGroup();

            // collectAsState turns the isProUser StateFlow into State, so a change in pro status
            // recomposes this function and the AppContent call.
            State isProUser = SnapshotStateKt.collectAsState(subscriptionManager.isProUser(), null, composerImpl, 0, 1);
            // Keyed on Unit, so the permission request starts on first composition, is not
            // restarted by recomposition, and is cancelled when Content leaves composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new NotificationPermissionRequester(launcher, context, permissionState, null), composerImpl, 0);

            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            composerImpl.startReplaceableGroup(-483455358);
            // Column with top arrangement and start alignment; its layout node is then emitted by
            // hand through the composer.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

            Function3 columnContent = LayoutKt.modifierMaterializerOf(fillMaxSize);

            // The node calls below need an Applier; without one composition ends with an error.
            boolean hasApplier = composerImpl.getApplier() instanceof Applier;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            composerImpl.startReusableNode();
            // On first composition the node is created; on recomposition the existing node is
            // reused and only the setters below update it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeSupport.set(composerImpl, columnPolicy, setMeasurePolicy);

            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeSupport.set(composerImpl, columnLocals, setLocalMap);

            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids a node update on every recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                ComposeSupport.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }

            // 0 is passed as the changed flags for the column content.
            ComposeSupport.invokeContentWithUpdater(composerImpl, columnContent, composerImpl, 0, 2058660585);

            // A weight of 1 with fill true makes the box take all the height the column has left,
            // not just up to it.
            Modifier boxModifier = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
            composerImpl.startReplaceableGroup(733328855);
            // TopStart alignment with propagateMinConstraints false, so children keep their own
            // minimum sizes.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int boxKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();

            Function3 boxContent = LayoutKt.modifierMaterializerOf(boxModifier);
            // Reuses the applier check from the column; it is the same composer, so the result is
            // the same.
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            ComposeSupport.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposeSupport.set(composerImpl, boxLocals, setLocalMap);

            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                ComposeSupport.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }

            ComposeSupport.invokeContentWithUpdater(composerImpl, boxContent, composerImpl, 0, 2058660585);

            // Starts at the "splash" route; AppNavHostLambda receives the same controller and
            // supplies the graph.
            NavHostKt.NavHost(navController, "splash", null, null, null, null, null, null, null, null, new AppNavHostLambda(navController, 3), composerImpl, 56, 0, 1020);

            ComposeSupport.endGroups(composerImpl, false, true, false, false);
            composerImpl.startReplaceableGroup(674054556);

            // AppContent is a later child of the column, so it sits below the box that holds the
            // nav host whenever the route is not "splash", including while the route is still null.
            if (!Intrinsics.areEqual(currentRoute.getValue(), "splash")) {
                SharedFunctions.AppContent((Boolean) isProUser.getValue(), composerImpl, 0);
            }

            ComposeSupport.endGroups(composerImpl, false, false, true, false);
            composerImpl.endReplaceableGroup();
        }

        // endRestartGroup returns null when nothing in this function read state; otherwise the
        // scope gets a SplashRestartLambda built from changed, used to run Content again.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SplashRestartLambda(changed, 0));
        }

    }
}
