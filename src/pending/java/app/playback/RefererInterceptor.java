package app.playback;

import c5.C_2;
import c5.t_2;
import c5.u_2;
import c5.z_2;

/**
 * Adds site-specific Referer and Origin headers to outgoing stream requests.
 */
public final class RefererInterceptor implements u_2 {
    @Override
    public final C_2 a(h5.f_2 chain) {
        i1.b_2 request = chain.e;
        String host = ((t_2) request.b).h;
        z_2 builder = request.c();
        // Add Referer and Origin headers for radio.cn and ximalaya hosts
        if (I4.p_2.t1(host, "cnr.cn", false) || I4.p_2.t1(host, "radio.cn", false)) {
            builder.d("Referer", "https://www.radio.cn/");
            builder.d("Origin", "https://www.radio.cn");
        } else if (I4.p_2.t1(host, "xmcdn.com", false) || I4.p_2.t1(host, "ximalaya.com", false)) {
            builder.d("Referer", "https://www.ximalaya.com/");
            builder.d("Origin", "https://www.ximalaya.com");
        }
        // Hosts matching neither pair are forwarded on the rebuilt request with no added headers.
        return chain.b(builder.b());
    }
}
