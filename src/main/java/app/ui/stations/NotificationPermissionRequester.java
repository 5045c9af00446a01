/*
 * Coroutine body started through LaunchedEffect in SplashScreen that asks for notification
 * permission when needed. On API 33 and above it checks POST_NOTIFICATIONS; if nothing is missing,
 * including on older devices where the list stays empty, it sets permissionGranted to true
 * directly, otherwise it launches the multiple-permission launcher with the missing names and
 * leaves the state unchanged here. create copies the three captured values into a fresh instance
 * for each run, and invoke chains create and invokeSuspend.
 */
package app.ui.stations;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

public final class NotificationPermissionRequester extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManagedActivityResultLauncher launcher;
    public final Context context;
    public final MutableState permissionGranted;

    /**
     * The 2 is the lambda's arity: the scope and the continuation that invoke receives.
     */
    public NotificationPermissionRequester(ManagedActivityResultLauncher launcher, Context context, MutableState permissionGranted, Continuation completion) {
        super(2, completion);
        this.launcher = launcher;
        this.context = context;
        this.permissionGranted = permissionGranted;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure; the body has no suspension points, so it runs
        // straight through and returns Unit.
        ResultKt.throwOnFailure(result);
        ArrayList permissions = new ArrayList<>();
        // Below API 33 the list stays empty, so missing is empty and the state is set to true
        // without any request.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }

        // Keep only the permissions that are not granted yet
        ArrayList missing = new ArrayList<>();
        for (Object permission : permissions) {
            // checkSelfPermission returns 0, PERMISSION_GRANTED, for a granted permission; any
            // other result counts as missing.
            if (ContextCompat.checkSelfPermission(this.context, (String) permission) != 0) {
                missing.add(permission);
            }
        }

        if (missing.isEmpty()) {
            permissionGranted.setValue(Boolean.TRUE);
        } else {
            // The launcher is built from RequestMultiplePermissions, so it takes an array of
            // permission names.
            Object[] requested = missing.toArray(new String[0]);
            launcher.launch(requested);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotificationPermissionRequester(this.launcher, this.context, this.permissionGranted, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NotificationPermissionRequester) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
