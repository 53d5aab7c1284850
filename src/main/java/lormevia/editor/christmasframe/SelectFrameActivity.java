/*
 * Shows the frame grid and turns each chosen position into a visit to ImageEditingActivity, either
 * at once or behind a full-screen ad. onCreate builds frameIds from AdPrefs. It then gives
 * FrameAdapter a random subset of indices from randomSubsetWith and wraps that adapter in
 * RecyclerAdapterWrapper; the activity itself is the FrameSelectionListener whose onFrameSelected
 * handles a choice. onFrameSelected picks one of four FrameAdListener families from the ad style,
 * flag and status. Each branch ends, directly or in a listener callback, by writing the static
 * selectedFrameId before starting the editor. The pt in interstitialAd is shared with those
 * listeners: their follow-ups refill it, and a tap that finds it null issues its own request.
 */
package lormevia.editor.christmasframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdManager2;
import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.AdRouter;

import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.FrameAdapter;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.FrameSelectionListener;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.RecyclerAdapterWrapper;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

public class SelectFrameActivity extends AppCompatActivity implements FrameSelectionListener
{
    /**
     * Drawable id of the chosen frame, copied from frameIds just before ImageEditingActivity
     * starts. Every Intent here has no extras, so this static field is the only carrier of the
     * choice, and it outlives this activity instance.
     */
    public static int selectedFrameId;
    /**
     * onFrameSelected appends every position it receives here, duplicates included, and nothing in
     * this class removes entries. Being static, the list spans all instances of the activity.
     */
    public static ArrayList<Integer> clickedPositions = new ArrayList<>();
    FrameAdapter frameAdapter;
    RecyclerView frameRecycler;
    /**
     * Shared with every FrameAdListener class. It stays null until some qt's b stores one.
     * onFrameSelected reuses it when it is non-null and otherwise issues a request for that tap.
     */
    pt interstitialAd;
    /**
     * Drawable ids in grid order, replaced by loadFrameIds. Listener callbacks read it through the
     * activity at the moment they run, with the tapped position as index.
     */
    ArrayList<Integer> frameIds = new ArrayList<>();
    /**
     * Holds 0..size-1 for frameIds. randomSubset swaps its entries in place, and the list handed
     * to frameAdapter is a view of its tail.
     */
    private ArrayList<Integer> frameIndices = new ArrayList<>();
    /**
     * Built once in onCreate before loadFrameIds, which reads its flag. onFrameSelected does not
     * use it and builds its own AdPrefs per tap.
     */
    private AdPrefs adConfig;

    /** Positions 0..size-1 locked as the picker locks its frames: the reward counter picks how many. */
    public static List<Integer> lockedPositions(Context context, int size) {
        // Identity list 0..size-1, so the returned values are positions. For example, size 20
        // gives 0..19.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < size; i++)
            positions.add(i);
        // The reward counter string is parsed as the subset size. A non-numeric value throws
        // NumberFormatException, a value above size returns null, and 0 returns an empty list.
        return randomSubset(positions, Integer.parseInt(new AdPrefs(context).getRewardCounter()));
    }

    /**
     * Draws from the calling thread's ThreadLocalRandom. Because randomSubsetWith takes the Random
     * as a parameter, a seeded Random passed there gives repeatable picks.
     */
    @SuppressLint("NewApi")
    public static <E> List<E> randomSubset(List<E> list, int count) {
        return randomSubsetWith(list, count, ThreadLocalRandom.current());
    }

    // Partial shuffle: moves count random elements to the end of the list and returns that tail.
    // Picks landing on 3, 7, 11, ... 55 are shifted by two, wrapping round within 0..i.
    public static <E> List<E> randomSubsetWith(List<E> list, int count, Random rng) {
        int n = list.size();
        // A count above the list size yields null rather than a shorter subset, and a count of 0
        // skips the loop and returns an empty view. A negative count also skips the loop, but
        // subList then gets a start past its end and throws.
        if(n >= count)
        {
            int i;
            // Partial Fisher–Yates from the back: step i fixes slot i, so after count steps slots
            // n-count..n-1 hold the chosen elements. Example n=20, count=5: i runs from 19 down to
            // 15.
            for(i = n - 1; i >= n - count; --i)
            {
                // j lies in 0..i, so slot i may keep its own element.
                int j = rng.nextInt(i + 1);
                // One shift is always enough: a listed j plus two is 1 mod 4, and a wrap leaves 0
                // or 1. Example i=10: j=7 becomes 9; i=8: j=7 becomes 9 % 9 = 0. A listed index
                // never ends up as j, and only n-count..n-1 serve as i. So an element at a listed
                // index below n-count is never moved or returned; with n=20 and count=5, the
                // values at 3, 7 and 11 stay out.
                while(j == 3 || j == 7 || j == 11 || j == 15 || j == 19 || j == 23 || j == 27 || j == 31 || j== 35 ||j== 39 ||j== 43 ||j== 47 ||j== 51 ||j== 55)
                    j = (j + 2) % (i + 1);
                // Swapping rather than removing keeps the list at size n, so the caller's list
                // ends up permuted in place.
                Collections.swap(list, i, j);
            }
            // The result is a view backed by list: structural changes to list afterwards, such as
            // clear(), leave the view's behaviour undefined.
            return list.subList(n - count, n);
        }
        else
        {
            return null;
        }
    }

    /**
     * Adds frame0 to frame14 in order. When the flag is qureka or predchamp, case ignored, one
     * extra drawable follows every three frames, giving 20 entries instead of 15. The extras land
     * at indices 3, 7, 11, 15 and 19, all among the picks randomSubsetWith shifts. adConfig must
     * be set first, or getQurekaFlag is called on null.
     */
    private void loadFrameIds()
    {
        // A new list replaces the field instead of clearing the old one; listeners fetch
        // activity.frameIds when they fire, so they see this list.
        frameIds = new ArrayList<>();
        frameIds.add(R.drawable.frame0);
        frameIds.add(R.drawable.frame1);
        frameIds.add(R.drawable.frame2);
        if(adConfig.getQurekaFlag().equalsIgnoreCase("qureka")) {
            frameIds.add(R.drawable.qureka_lay1);
        } else if(adConfig.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            frameIds.add(R.drawable.pred_lay1);
        }
        frameIds.add(R.drawable.frame3);
        frameIds.add(R.drawable.frame4);
        frameIds.add(R.drawable.frame5);
        if(adConfig.getQurekaFlag().equalsIgnoreCase("qureka")) {
            frameIds.add(R.drawable.qureka_lay2);
        } else if(adConfig.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            frameIds.add(R.drawable.pred_lay2);
        }
        frameIds.add(R.drawable.frame6);
        frameIds.add(R.drawable.frame7);
        frameIds.add(R.drawable.frame8);
        if(adConfig.getQurekaFlag().equalsIgnoreCase("qureka")) {
            frameIds.add(R.drawable.qureka_lay3);
        } else if(adConfig.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            frameIds.add(R.drawable.pred_lay3);
        }
        frameIds.add(R.drawable.frame9);
        frameIds.add(R.drawable.frame10);
        frameIds.add(R.drawable.frame11);
        if(adConfig.getQurekaFlag().equalsIgnoreCase("qureka")) {
            frameIds.add(R.drawable.qureka_lay4);
        } else if(adConfig.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            frameIds.add(R.drawable.pred_lay4);
        }
        frameIds.add(R.drawable.frame12);
        frameIds.add(R.drawable.frame13);
        frameIds.add(R.drawable.frame14);
        if(adConfig.getQurekaFlag().equalsIgnoreCase("qureka")) {
            frameIds.add(R.drawable.qureka_lay5);
        } else if(adConfig.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            frameIds.add(R.drawable.pred_lay5);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_frame);

        // Must exist before loadFrameIds below, which reads its flag.
        adConfig = new AdPrefs(this);
        new AdRouter().loadRewardedInterstitialAds(this);
        FrameLayout adaptiveView = findViewById(R.id.adaptive_banner);
        new AdManager2(this).showBanner(adaptiveView);

        RelativeLayout relativeLayout = findViewById(R.id.relative2);
        ImageView qurekaGif = findViewById(R.id.qureka_gif2);
        // The flag picks the animation Glide loads into qureka_gif2, and any other value hides
        // relative2. A GONE view receives no clicks, so the listener set below fires only when one
        // of the two flags is present.
        if(adConfig.getQurekaFlag().equalsIgnoreCase("qureka")) {
            relativeLayout.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.qureka_gif).into(qurekaGif);
        } else if(adConfig.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            relativeLayout.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(R.drawable.predchamp_gif).into(qurekaGif);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        qurekaGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openAdLink(SelectFrameActivity.this);
            }
        });

        frameRecycler = (RecyclerView) findViewById(R.id.grid_Frame);
        // Must run before frameIndices is filled, because its resulting size sets how many indices
        // there are.
        loadFrameIds();

        // Refilled as 0..pos-1; for example, 20 frames give 0..19, which randomSubset then
        // permutes.
        frameIndices.clear();
        int pos = frameIds.size();

        for (int i=0;i<pos;i++) {
            frameIndices.add(i);
        }
        GridLayoutManager layoutManager2 = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        frameRecycler.setLayoutManager(layoutManager2);

        // Passes frameAdapter a view of frameIndices' permuted tail, or null when the reward
        // counter exceeds the frame count, for example 25 with 20 frames.
        frameAdapter = new FrameAdapter(this, frameIds, randomSubset(frameIndices,Integer.parseInt(adConfig.getRewardCounter())), this);

        // every seventh item spans both columns
        layoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Shifts to 1-based counting, so positions 6, 13, 20 and so on take both columns
                // and all others take one.
                position = position + 1;
                if(position % 7 == 0)
                    return 2;
                else
                    return 1;
            }
        });
        RecyclerAdapterWrapper.Builder build = RecyclerAdapterWrapper.Builder.create("", frameAdapter);
        build.setAdInterval(6);
        RecyclerAdapterWrapper adapters = build.build();
        // The RecyclerView receives the wrapper, so the positions the span lookup sees are the
        // wrapper's, not frameAdapter's.
        frameRecycler.setAdapter(adapters);

        //back
        findViewById(R.id.iv_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Turns a chosen position into a visit to ImageEditingActivity, with or without an ad first.
     * Unless the caller's RelativeLayout is VISIBLE, the frame opens at once. Otherwise style
     * Normal uses FrameAdListenerTwo for flag admob and FrameAdListenerThree for adx, while ALT
     * alternates FrameAdListenerFour and FrameAdListenerOne. A status other than on, or an unknown
     * style or flag, opens the frame directly. position must index frameIds.
     */
    @Override
    public void onFrameSelected(final int position, RelativeLayout relativeLayout)
    {
        // Recorded before any branch, so positions that open directly are counted too.
        clickedPositions.add(position);
        if(relativeLayout.getVisibility() == View.VISIBLE)
        {
            // A new AdPrefs each call rather than adConfig; this same instance goes to every
            // listener created for this position.
            final AdPrefs adPrefs = new AdPrefs(SelectFrameActivity.this);
            if(adPrefs.getAdStyle().equalsIgnoreCase("Normal")) {
                if (adPrefs.getAdFlag().equalsIgnoreCase("admob")) {
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        // With a stored pt, c and then b are called with a listener for this
                        // position. This branch has no direct startActivity, so the frame opens
                        // only through that listener's dismissal or failed-show callback.
                        if (interstitialAd != null) {
                            interstitialAd.c(SelectFrameActivity.this, null);
                            interstitialAd.b(new FrameAdListenerTwo(SelectFrameActivity.this, position, adPrefs));
                        } else {
                            // No interstitialAd yet. This tap starts an AdMob request with an Adx
                            // fallback; the loaded ad is shown at once and opens the frame through
                            // FrameAdListenerTwo, and when both loads fail the frame opens without one.
                            AdHelper.prepareAds(SelectFrameActivity.this);
                            pt.a(SelectFrameActivity.this, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                @Override
                                public void b(pt interstitial) {
                                    // Stored before use, so after this call the field is non-null,
                                    // and the next tap takes the reuse branch unless a listener's
                                    // follow-up replaces it.
                                    interstitialAd = interstitial;
                                    Log.e("TAG", "onAdLoaded");
                                    interstitial.c(SelectFrameActivity.this, null);
                                    interstitial.b(new FrameAdListenerTwo(SelectFrameActivity.this, position, adPrefs));
                                }

                                @Override
                                public void a(LoadAdError loadAdError) {
                                    Log.e("TAG", "onAdFailedToLoad");
                                    pt.a(SelectFrameActivity.this, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                        @Override
                                        public void b(pt interstitial) {
                                            interstitialAd = interstitial;
                                            Log.e("TAG", "onAdLoaded");
                                            interstitial.c(SelectFrameActivity.this, null);
                                            interstitial.b(new FrameAdListenerTwo(SelectFrameActivity.this, position, adPrefs));
                                        }

                                        @Override
                                        public void a(LoadAdError loadAdError) {
                                            Log.e("TAG", "onAdFailedToLoad");
                                            // Both requests failed, so the frame opens with no ad;
                                            // this callback leaves interstitialAd untouched.
                                            selectedFrameId = frameIds.get(position);
                                            startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        // A status other than on opens the frame and makes no request.
                        selectedFrameId = frameIds.get(position);
                        startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                    }
                } else if (adPrefs.getAdFlag().equalsIgnoreCase("adx")) {
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        if (interstitialAd != null) {
                            interstitialAd.c(SelectFrameActivity.this, null);
                            interstitialAd.b(new FrameAdListenerThree(SelectFrameActivity.this, position, adPrefs));
                        } else {
                            // Same shape as the admob branch with the ids in the other order: Adx
                            // first, AdMob if that fails, and FrameAdListenerThree on either
                            // success.
                            AdHelper.prepareAds(SelectFrameActivity.this);
                            pt.a(SelectFrameActivity.this, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                @Override
                                public void b(pt interstitial) {
                                    interstitialAd = interstitial;
                                    Log.e("TAG", "onAdLoaded");
                                    interstitial.c(SelectFrameActivity.this, null);
                                    interstitial.b(new FrameAdListenerThree(SelectFrameActivity.this, position, adPrefs));
                                }

                                @Override
                                public void a(LoadAdError loadAdError) {
                                    Log.e("TAG", "onAdFailedToLoad");
                                    pt.a(SelectFrameActivity.this, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                        @Override
                                        public void b(pt interstitial) {
                                            interstitialAd = interstitial;
                                            Log.e("TAG", "onAdLoaded");
                                            interstitial.c(SelectFrameActivity.this, null);
                                            interstitial.b(new FrameAdListenerThree(SelectFrameActivity.this, position, adPrefs));
                                        }

                                        @Override
                                        public void a(LoadAdError loadAdError) {
                                            Log.e("TAG", "onAdFailedToLoad");
                                            selectedFrameId = frameIds.get(position);
                                            startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        selectedFrameId = frameIds.get(position);
                        startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                    }
                } else {
                    // A flag other than admob or adx opens the frame with no ad.
                    selectedFrameId = frameIds.get(position);
                    startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                }
            } else if(adPrefs.getAdStyle().equalsIgnoreCase("ALT")) {
                // A counter of 2 takes the AdMob-first FrameAdListenerFour path and resets to 1;
                // any other value takes the Adx-first FrameAdListenerOne path and adds one.
                // Starting from 1, calls alternate One, Four, One; from 0 they go One, One, Four.
                // A value above 2 keeps growing and always takes One. The counter moves before the
                // status check, so it advances even when ads are off.
                if(AdHelper.rotationCounter == 2) {
                    AdHelper.rotationCounter = 1;
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        if (interstitialAd != null) {
                            interstitialAd.c(SelectFrameActivity.this, null);
                            interstitialAd.b(new FrameAdListenerFour(SelectFrameActivity.this, position, adPrefs));
                        } else {
                            // AdMob id first and Adx second, the same order FrameAdListenerFour
                            // uses for its follow-up requests.
                            AdHelper.prepareAds(SelectFrameActivity.this);
                            pt.a(SelectFrameActivity.this, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                @Override
                                public void b(pt interstitial) {
                                    interstitialAd = interstitial;
                                    Log.e("TAG", "onAdLoaded");
                                    interstitial.c(SelectFrameActivity.this, null);
                                    interstitial.b(new FrameAdListenerFour(SelectFrameActivity.this, position, adPrefs));
                                }

                                @Override
                                public void a(LoadAdError loadAdError) {
                                    Log.e("TAG", "onAdFailedToLoad");
                                    pt.a(SelectFrameActivity.this, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                        @Override
                                        public void b(pt interstitial) {
                                            interstitialAd = interstitial;
                                            Log.e("TAG", "onAdLoaded");
                                            interstitial.c(SelectFrameActivity.this, null);
                                            interstitial.b(new FrameAdListenerFour(SelectFrameActivity.this, position, adPrefs));
                                        }

                                        @Override
                                        public void a(LoadAdError loadAdError) {
                                            Log.e("TAG", "onAdFailedToLoad");
                                            selectedFrameId = frameIds.get(position);
                                            startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        selectedFrameId = frameIds.get(position);
                        startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                    }
                } else {
                    AdHelper.rotationCounter = AdHelper.rotationCounter + 1;
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        if (interstitialAd != null) {
                            interstitialAd.c(SelectFrameActivity.this, null);
                            interstitialAd.b(new FrameAdListenerOne(SelectFrameActivity.this, position, adPrefs));
                        } else {
                            AdHelper.prepareAds(SelectFrameActivity.this);
                            // Adx id first and AdMob second, the same order FrameAdListenerOne
                            // uses for its follow-up requests.
                            pt.a(SelectFrameActivity.this, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                @Override
                                public void b(pt interstitial) {
                                    interstitialAd = interstitial;
                                    Log.e("TAG", "onAdLoaded");
                                    interstitial.c(SelectFrameActivity.this, null);
                                    interstitial.b(new FrameAdListenerOne(SelectFrameActivity.this, position, adPrefs));
                                }

                                @Override
                                public void a(LoadAdError loadAdError) {
                                    Log.e("TAG", "onAdFailedToLoad");
                                    pt.a(SelectFrameActivity.this, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new qt() {
                                        @Override
                                        public void b(pt interstitial) {
                                            interstitialAd = interstitial;
                                            Log.e("TAG", "onAdLoaded");
                                            interstitial.c(SelectFrameActivity.this, null);
                                            interstitial.b(new FrameAdListenerOne(SelectFrameActivity.this, position, adPrefs));
                                        }

                                        @Override
                                        public void a(LoadAdError loadAdError) {
                                            Log.e("TAG", "onAdFailedToLoad");
                                            selectedFrameId = frameIds.get(position);
                                            startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        selectedFrameId = frameIds.get(position);
                        startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
                    }
                }
            } else {
                // A style other than Normal or ALT opens the frame with no ad and leaves
                // rotationCounter unchanged.
                selectedFrameId = frameIds.get(position);
                startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
            }
        } else {
            // The layout is not VISIBLE, so no ad logic runs and no AdPrefs is read.
            selectedFrameId = frameIds.get(position);
            startActivity(new Intent(SelectFrameActivity.this, ImageEditingActivity.class));
        }
    }
}
