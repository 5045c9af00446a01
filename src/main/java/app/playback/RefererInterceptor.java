/*
 * An OkHttp interceptor that adds site-specific Referer and Origin headers to requests whose host
 * matches one of two groups, then passes the request on down the chain; other requests go on
 * unchanged.
 */
package app.playback;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

public final class RefererInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        Request.Builder builder = request.newBuilder();
        // Add Referer and Origin headers for radio.cn and ximalaya hosts
        if (kotlin.text.StringsKt.contains(host, "cnr.cn", false) || kotlin.text.StringsKt.contains(host, "radio.cn", false)) {
            // header() replaces any value of the same name already on the request instead of
            // adding a second one.
            builder.header("Referer", "https://www.radio.cn/");
            builder.header("Origin", "https://www.radio.cn");
        } else if (kotlin.text.StringsKt.contains(host, "xmcdn.com", false) || kotlin.text.StringsKt.contains(host, "ximalaya.com", false)) {
            builder.header("Referer", "https://www.ximalaya.com/");
            builder.header("Origin", "https://www.ximalaya.com");
        }
        return chain.proceed(builder.build());
    }
}
