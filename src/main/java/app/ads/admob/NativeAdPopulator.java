/*
 * Renders a loaded native ad into the activity's R.id.fl_admob_holder frame. For each ad it
 * destroys the one AdManager.nativeAd held before and stores the new one there. It inflates a
 * fresh NativeAdView from R.layout.ad_admob_native_banner, registers each asset view, fills it,
 * and hides views whose asset is missing. Only after all assets are set does it bind the ad and
 * swap the view into the frame, replacing any earlier ad view. The AdManager is the one shared
 * with AdController, so its nativeAd field holds the ad currently displayed.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.f.b.e.a.c0.a_2;
import c.f.b.e.b.k.g_2;
import c.f.b.e.e.a.d_2;
import c.f.b.e.e.a.me;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import photovideo.slideshow.videomaker.R;

public class NativeAdPopulator  implements a_2.b_2 {
    public final AdManager adManager;
    public final Activity activity;

    public NativeAdPopulator(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void a(final a_2 nativeAd) {
        // The layout must contain this frame; it is used without a null check at the end.
        FrameLayout frameLayout = activity.findViewById(R.id.fl_admob_holder);
        // The old ad is destroyed before its reference is overwritten, since nothing else here
        // refers to it afterwards.
        if (adManager.nativeAd != null) {
            try {
                ((me) adManager.nativeAd).a.destroy();
            } catch (RemoteException e) {
                g_2.b("", e);
            }
        }
        adManager.nativeAd = nativeAd;
        // A new view per ad, inflated with no parent so it can be added to the frame later and
        // carries no state from the previous ad.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_admob_native_banner, null);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        // Cast and set without a null check, so the layout needs R.id.ad_headline; a failed remote
        // read sets null text.
        TextView headlineView = (TextView) nativeAdView.getHeadlineView();
        me nativeAdImpl = (me) nativeAd;
        String headline;
        try {
            headline = nativeAdImpl.a.h();
        } catch (RemoteException e) {
            g_2.b("", e);
            headline = null;
        }
        headlineView.setText(headline);

        // Content is wrapped only when the remote call returns non-null; on null or an exception
        // the media view gets null content.
        if (nativeAdView.getMediaView() != null) {
            MediaView mediaView = nativeAdView.getMediaView();
            d_2 mediaContent;
            try {
                if (nativeAdImpl.a.S() != null) {
                    mediaContent = new d_2(nativeAdImpl.a.S());
                } else {
                    mediaContent = null;
                }
            } catch (RemoteException e) {
                g_2.b("", e);
                mediaContent = null;
            }
            mediaView.setMediaContent(mediaContent);
        }

        // Without a body text, fall back to the advertiser, then the store text
        if (nativeAd.b() == null) {
            if (nativeAd.a() != null) {
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.a());
            } else if (nativeAd.e() != null) {
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.e());
            } else {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            }
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            // INVISIBLE keeps the button's space, while the icon, price and store views use GONE
            // and collapse.
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.c());
        }

        // An icon drawable is set before the view is made visible; with no icon the view is
        // removed from the layout.
        if (nativeAdImpl.c_4 == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        String price;
        try {
            price = nativeAdImpl.a.x();
        } catch (RemoteException e) {
            g_2.b("", e);
            price = null;
        }
        // The price is read over the remote interface twice, once to choose visibility and once
        // for the text; if only the second read fails, the view is visible with null text.
        if (price == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            TextView priceView = (TextView) nativeAdView.getPriceView();
            String priceText = null;
            try {
                priceText = nativeAdImpl.a.x();
            } catch (RemoteException e) {
                g_2.b("", e);
            }
            priceView.setText(priceText);
        }

        if (nativeAd.e() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.e());
        }

        // The rating goes to the RatingBar as a float; without one the bar keeps its space but is
        // hidden.
        if (nativeAd.d() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.d().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Example: an ad with an advertiser but no body shows the advertiser twice, once in the
        // body view and once here.
        if (nativeAd.a() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.a());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been registered through the setters above, so all of
        // them are bound to this ad.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first keeps a single ad view in the frame; repeated loads replace rather than
        // stack.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
