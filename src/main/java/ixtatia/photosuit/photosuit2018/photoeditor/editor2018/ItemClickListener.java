/*
 * Decides what a tap on a frame row does. For unmarked rows, and for marked rows whose ad status
 * is not "on" or whose style or flag matches no branch, it applies the frame at once: it sets the
 * image from frameResIds, stores the position in selectedFramePosition and refreshes the adapter.
 * Otherwise, if BackgroundAdapter.interstitialAd holds an object, it attaches a show callback that
 * applies the frame later. If nothing is held, it starts a load whose callback only stores the
 * result.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.ImageEditingActivity;

class ItemClickListener implements View.OnClickListener {
    /**
     * The callbacks reach adapter.activity and position through these fields, which links a tap to
     * its deferred frame change.
     */
    final BackgroundAdapter adapter;
    final BackgroundAdapter.BackgroundViewHolder holder;
    final int position;

    ItemClickListener(BackgroundAdapter adapter, BackgroundAdapter.BackgroundViewHolder holder, int position) 
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // onBindViewHolder makes selectedMark VISIBLE exactly for positions in selectedPositions,
        // so this check tests that membership.
        if (holder.selectedMark.getVisibility() == View.VISIBLE)
        {
            // The style, flag and status checks all ignore case; for example "ADX" takes the adx
            // branch.
            AdPrefs adPrefs = new AdPrefs(adapter.activity);

            if (adPrefs.getAdStyle().equalsIgnoreCase("Normal"))
            {
                if (adPrefs.getAdFlag().equalsIgnoreCase("admob"))
                {
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on"))
                    {
                        if (BackgroundAdapter.interstitialAd != null)
                        {
                            // c is called with the activity, and then the show callback is
                            // attached through b. The frame is applied in that callback, not here.
                            BackgroundAdapter.interstitialAd.c(adapter.activity, null);
                            BackgroundAdapter.interstitialAd.b(new AdmobShowCallback(this, adPrefs));
                        } else
                        {
                            // This path does not touch frameImageView itself. AdmobLoadCallback
                            // stores its result in BackgroundAdapter.interstitialAd, so a later
                            // tap on a marked row takes the show branch above.
                            AdHelper.prepareAds(adapter.activity);
                            pt.a(adapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new AdmobLoadCallback(this, adPrefs));
                        }
                    } else
                    {
                        // frameResIds must be at least as long as the adapter's imageIds, or this
                        // index throws. selectedFramePosition is set before the refresh so the rebind moves
                        // the shadow to this row.
                        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
                        ImageEditingActivity.selectedFramePosition = position;
                        adapter.notifyDataSetChanged();
                    }
                } else if (adPrefs.getAdFlag().equalsIgnoreCase("adx"))
                {
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on"))
                    {
                        if (BackgroundAdapter.interstitialAd != null)
                        {
                            BackgroundAdapter.interstitialAd.c(adapter.activity, null);
                            // This follows the admob branch, but with the Adx callbacks, which
                            // reload with the AdX ID.
                            BackgroundAdapter.interstitialAd.b(new AdxShowCallback(this, adPrefs));
                        } else
                        {
                            AdHelper.prepareAds(adapter.activity);
                            pt.a(adapter.activity, adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new AdxLoadCallback(this, adPrefs));
                        }
                    } else
                    {
                        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
                        ImageEditingActivity.selectedFramePosition = position;
                        adapter.notifyDataSetChanged();
                    }
                } else
                {
                    // Under the Normal style, a flag other than admob or adx means no ad at all.
                    ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
                    ImageEditingActivity.selectedFramePosition = position;
                    adapter.notifyDataSetChanged();
                }
            } else if (adPrefs.getAdStyle().equalsIgnoreCase("ALT"))
            {
                // ALT style alternates between the AdMob and the AdX ad unit
                if (AdHelper.altCounter == 2)
                {
                    // Starting from 1, the first tap takes the else branch, which raises the
                    // counter to 2 and uses the AdX ID. The second tap sees 2, resets it to 1 and
                    // uses the admob ID. The counter moves even when the status is off. When an
                    // object is already held, it is shown either way, and the counter only decides
                    // which ID the callback reloads with.
                    AdHelper.altCounter = 1;

                    if (adPrefs.getAdStatus().equalsIgnoreCase("on"))
                    {
                        if (BackgroundAdapter.interstitialAd != null)
                        {
                            BackgroundAdapter.interstitialAd.c(adapter.activity, null);
                            BackgroundAdapter.interstitialAd.b(new AltShowCallback(this, adPrefs));
                        } else
                        {
                            AdHelper.prepareAds(adapter.activity);
                            // This loads with the admob ID, and AltLoadCallback falls back to the
                            // AdX ID.
                            pt.a(adapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new AltLoadCallback(this, adPrefs));
                        }
                    } else
                    {
                        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
                        ImageEditingActivity.selectedFramePosition = position;
                        adapter.notifyDataSetChanged();
                    }

                } else
                {
                    ++AdHelper.altCounter;

                    if (adPrefs.getAdStatus().equalsIgnoreCase("on"))
                    {
                        if (BackgroundAdapter.interstitialAd != null)
                        {
                            BackgroundAdapter.interstitialAd.c(adapter.activity, null);
                            BackgroundAdapter.interstitialAd.b(new AltRetryShowCallback(this, adPrefs));
                        } else {
                            AdHelper.prepareAds(adapter.activity);
                            // This loads with the AdX ID, and AltRetryLoadCallback falls back to
                            // the admob ID.
                            pt.a(adapter.activity, adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new AltRetryLoadCallback(this, adPrefs));
                        }
                    } else
                    {
                        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
                        ImageEditingActivity.selectedFramePosition = position;
                        adapter.notifyDataSetChanged();
                    }
                }
            } else
            {
                // A style that is neither Normal nor ALT skips ads entirely.
                ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
                ImageEditingActivity.selectedFramePosition = position;
                adapter.notifyDataSetChanged();
            }
        } else
        {
            // An unmarked row changes frame at once, without creating AdPrefs.
            ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[position]);
            ImageEditingActivity.selectedFramePosition = position;
            adapter.notifyDataSetChanged();
        }
    }





}
