/*
 * Shows subscription plans as a horizontally paged carousel with a dot indicator, reading the
 * plans from the bundled subscription_plan.json asset through Gson. onCreate reads the upgrade
 * flag before init, because getPlanList drops the last plan in upgrade mode. It attaches the click
 * listener only after init has created the adapter. A selected plan with no product id sets the
 * user type to 2 and opens the blog list; any other plan opens the purchase screen with a duration
 * and price label.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.SubscriptionPlanModel;
import com.ixnorix.app.ui.adapter.SubscriptionPlanAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionPlansActivity extends BaseAppCompatActivity {
    private static final String INTENT_EXTRA_FOR_UPGRADE = "INTENT_EXTRA_FOR_UPGRADE";

    private static final LogFactory.Log log = LogFactory.getLog(SubscriptionPlansActivity.class);
    private List<SubscriptionPlanModel> planModelList;
    private SubscriptionPlanAdapter planAdapter;
    private boolean isForUpgrade;

    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan);
        ButterKnife.bind(this);
        setActionBarBackEnable();
        rel_toolbar.setBackgroundColor(getResources().getColor(R.color.appThemePink));
        // The flag defaults to false when the extra is absent, which hides the back arrow and
        // makes the back key do nothing.
        isForUpgrade = getIntent().getBooleanExtra(INTENT_EXTRA_FOR_UPGRADE, false);
        if (!isForUpgrade) {
            hideActionBarBack();
        }
        init();
        initAdapterListener();
    }

    @Override
    public void onBackPressed() {
        // Back only works in upgrade mode; otherwise the key press is swallowed and the user has
        // to pick a plan.
        if (isForUpgrade) {
            super.onBackPressed();
        }
    }

    private void init() {
        planModelList = new ArrayList<SubscriptionPlanModel>();
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        planAdapter = new SubscriptionPlanAdapter(this, getPlanList());
        ultraViewPager.setAdapter(planAdapter);

        ultraViewPager.setMultiScreen(0.9f);

        ultraViewPager.setItemRatio(1.0d);
        ultraViewPager.initIndicator();
        // The dot radius is 5 dp converted to pixels for this screen, for example 10 px at density
        // 2.0.
        ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(getResources().getColor(R.color.appThemePink))
                .setNormalColor(Color.GRAY)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        ultraViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();

    }

    private void initAdapterListener() {
        planAdapter.setPlanListener(new SubscriptionPlanAdapter.PlanClickListener() {
            @Override
            public void onPlanSelect(SubscriptionPlanModel planModel) {
                // Null plans are ignored, and an empty or null product id is treated as the free
                // plan.
                if (planModel != null) {
                    if (TextUtils.isEmpty(planModel.getProduct_id())) {
                        configureFreeUser();
                    } else {
                        goForPurchase(planModel);
                    }
                }
            }
        });
    }

    public static void startSelf(Context context, boolean isForUpgrade) {
        Intent intent = new Intent(context, SubscriptionPlansActivity.class);
        intent.putExtra(INTENT_EXTRA_FOR_UPGRADE, isForUpgrade);
        // If an instance already runs in the task, the activities above it are closed rather than
        // another copy being stacked over them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void goForPurchase(SubscriptionPlanModel plan) {
        SubscriptionInAppActivity.loadPurchaseView(this, generatePlanDurationText(plan),
                plan.getProduct_id(), 2, "");
    }

    private void goForFree() {
        AppDelegate.get().getAppPreference().setUserType(2);
    }


    /**
     * Reads the whole asset into one UTF-8 string and returns null when opening or reading throws
     * IOException.
     */
    private String loadFaqFile() {
        String json = null;
        try {
            InputStream is = getAssets().open("subscription_plan.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    private List<SubscriptionPlanModel> getPlanList() {
        String json = loadFaqFile();
        Type listType = new TypeToken<List<SubscriptionPlanModel>>() {
        }.getType();
        List<SubscriptionPlanModel> models = new Gson().fromJson(json, listType);
        if (isForUpgrade) {
            // In upgrade mode the last plan in the file is removed; the null and empty check keeps
            // this from throwing.
            if (models != null && !models.isEmpty()) models.remove(models.size() - 1);
        }
        planModelList = models;
        return models;
    }

    private void configureFreeUser() {
        showProgressDialog("loading ...");
        AppDelegate.get().getAppPreference().setUserType(2);

        startActivity(new Intent(this, BlogListActivity.class));
        // finishAffinity closes this activity and those below it with the same task affinity, so
        // pressing back in the blog list does not return to the plans.
        finishAffinity();
        hideProgressDialog();

    }

    private String generatePlanDurationText(SubscriptionPlanModel plan) {
        // The duration is in days and is divided down to whole months, and a discounted price of
        // zero means no discount. For example, 90 days at price 500 with discount 0 gives "3
        // months (" + currency + " 500)".
        int duration = plan.getDuration() / 30;
        int amount = plan.getDiscounted_price() == 0 ? plan.getPrice() : plan.getDiscounted_price();
        return duration < 2 ? duration + " month" + " (" + plan.getCurrency() + " " + amount + ")" : duration + " months" + " (" + plan.getCurrency() + " " + amount + ")";
    }
}
