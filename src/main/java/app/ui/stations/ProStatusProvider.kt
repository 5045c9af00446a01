/*
 * Exposes the subscription manager's pro check as a Boolean function, asked anew on each call.
 */
package app.ui.stations

import com.galnelia.radio.data.SubscriptionManager

class ProStatusProvider(
    private val subscriptionManager: SubscriptionManager,
    private val branch: Int
) : () -> Boolean {
    override fun invoke(): Boolean = subscriptionManager.isPro()
}
