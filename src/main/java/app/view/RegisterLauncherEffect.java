package app.view;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * The effect of rememberLauncherForActivityResult (kind 0), which activity-compose keeps private:
 * it registers the launcher under key and unregisters it on dispose. Results go to the latest
 * onResult. Java, because the launcher holder is internal to activity-compose.
 */
public final class RegisterLauncherEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    private final ActivityResultLauncherHolder holder;
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract contract;
    private final State onResult;

    public RegisterLauncherEffect(ActivityResultLauncherHolder holder, ActivityResultRegistry registry, String key, ActivityResultContract contract, State onResult, int kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.onResult = onResult;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        holder.setLauncher(registry.register(key, contract, result -> ((Function1) onResult.getValue()).invoke(result)));
        return holder::unregister;
    }
}
