package app.ui.adapter;

/**
 * Both outcomes dismiss the progress dialog. A load failure reaches the listener as onAdClosed,
 * with no separate failure call.
 */
class TemplateAdLoadCallback extends b.h.b.b.a.g0.c_2 {
    private final TemplateAdapter adapter;
    private final TemplateAdapter.AdCallback listener;

    TemplateAdLoadCallback(TemplateAdapter adapter, TemplateAdapter.AdCallback listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void b(Object loadedAd) {
        // The loaded object must be a b_2, or the cast throws.
        b.h.b.b.a.g0.b_2 rewardedAd = (b.h.b.b.a.g0.b_2) loadedAd;
        listener.onAdLoaded(rewardedAd);
        adapter.dismissProgress();
    }

    @Override
    public void a(b.h.b.b.a.m_2 loadAdError) {
        listener.onAdClosed();
        adapter.dismissProgress();
    }
}
