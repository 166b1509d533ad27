/*
 * Shows one in-app purchase plan read from a bundled JSON asset and hands it to the purchase
 * screen. startSelf puts the plan id into the launch intent, onCreate reads it back, and init
 * looks the plan up through getInAppPlan, which parses the text from loadInAppFile and maps the
 * object under that id onto SubscriptionPlanModel with Gson. If the lookup yields null, the views
 * keep their layout defaults and the buy button gets no click handler. Otherwise a tap on buy
 * sends the plan to goForPurchase.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.SubscriptionPlanModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class InAppPlanActivity extends BaseAppCompatActivity {

    private static final String INTENT_EXTRA_PLAN_ID = "INTENT_EXTRA_PLAN_ID";
    private String planId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inapp_plan);
        setActionBarBackEnable();
        // May be null when the activity is started without the extra; the lookup then fails inside
        // its try block and returns null.
        planId = getIntent().getStringExtra(INTENT_EXTRA_PLAN_ID);
        init();
    }

    private void init() {
        TextView flashText = findViewById(R.id.tv_flash_text);
        TextView planTitle = findViewById(R.id.tv_plan_title);
        TextView planCurrency = findViewById(R.id.tv_plan_currency);
        TextView planPrice = findViewById(R.id.tv_plan_price);
        TextView planDiscountedPrice = findViewById(R.id.tv_plan_discounted_price);
        TextView discountLabel = findViewById(R.id.tv_discount_label);
        Button buyButton = findViewById(R.id.btn_buy_now);

        // Row ids for the description bullets, in display order; description entry i is written
        // into the view with id resId.get(i).
        ArrayList<Integer> resId = new ArrayList<>();
        resId.add(R.id.tv_plan_description_0);
        resId.add(R.id.tv_plan_description_1);
        resId.add(R.id.tv_plan_description_2);
        resId.add(R.id.tv_plan_description_3);
        resId.add(R.id.tv_plan_description_4);
        resId.add(R.id.tv_plan_description_5);

        SubscriptionPlanModel inAppPlan = getInAppPlan(planId);
        if (inAppPlan != null) {
            // The flash banner is hidden when its text is null or empty, and shown otherwise.
            flashText.setVisibility(TextUtils.isEmpty(inAppPlan.getFlash_text()) ? View.GONE : View.VISIBLE);
            flashText.setText(inAppPlan.getFlash_text());
            planTitle.setText(TextUtils.isEmpty(inAppPlan.getDisplay_name()) ? "" : inAppPlan.getDisplay_name());
            planCurrency.setText(TextUtils.isEmpty(inAppPlan.getCurrency()) ? "" : inAppPlan.getCurrency());
            // A discounted price of zero or less means no discount: only the regular price is
            // shown, as its string form followed by "/-". A positive discount shows that price
            // with "/-" and turns the regular price grey and struck through.
            if (inAppPlan.getDiscounted_price() <= 0) {
                planDiscountedPrice.setVisibility(View.GONE);
                planPrice.setText(inAppPlan.getPrice() + "/-");
            } else {
                planDiscountedPrice.setVisibility(View.VISIBLE);
                planDiscountedPrice.setText(inAppPlan.getDiscounted_price() + "/-");
                planPrice.setText(inAppPlan.getPrice() + "");
                planPrice.setTextColor(getResources().getColor(R.color.grey));
                // The OR keeps the view's existing paint flags and adds strike-through to them.
                planPrice.setPaintFlags(planPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            discountLabel.setText(TextUtils.isEmpty(inAppPlan.getDiscount()) ? "" : inAppPlan.getDiscount());

            // Rows past the end of the description list are left as the layout defines them.
            if (!inAppPlan.getDescription().isEmpty()) {
                final TextView[] myTextViews = new TextView[inAppPlan.getDescription().size()];
                for (int i = 0; i < inAppPlan.getDescription().size(); i++) {
                    myTextViews[i] = findViewById(resId.get(i));
                    // Each entry's content is passed through the bullet_point string resource
                    // before display.
                    myTextViews[i].setText(getString(R.string.bullet_point, inAppPlan.getDescription().get(i).getContent()));
                    myTextViews[i].setTextSize(15);
                }
            }
            // Only attached when a plan was found, so the captured plan is never null inside the
            // handler.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goForPurchase(inAppPlan);
                }
            });
        }
    }

    public static void startSelf(Context context, String planId) {
        Intent in = new Intent(context, InAppPlanActivity.class);
        // If an instance is already in the task, the activities above it are cleared and the
        // intent goes to that instance.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra(INTENT_EXTRA_PLAN_ID, planId);
        context.startActivity(in);
    }

    /**
     * Any exception, including an unreadable asset that leaves the text null or a plan id that is
     * not a top-level key, is caught here and turns into a null result.
     */
    private SubscriptionPlanModel getInAppPlan(String planId) {
        String loadInAppFile = loadInAppFile();
        try {
            JSONObject jsonObj = new JSONObject(loadInAppFile).getJSONObject(planId);
            Type type = new TypeToken<SubscriptionPlanModel>() {
            }.getType();
            return new Gson().fromJson(jsonObj.toString(), type);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. Returns
     * null if opening or reading throws an IOException.
     */
    private String loadInAppFile() {
        String json = null;
        try {
            InputStream is = getAssets().open("inapp_plan.json");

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

    /**
     * The price label joins currency and discounted price with a space; the product id, the
     * literal 1 and the display name are passed through unchanged.
     */
    private void goForPurchase(SubscriptionPlanModel inAppPlan) {
        SubscriptionInAppActivity.loadPurchaseView(this,
                inAppPlan.getCurrency() + " " + inAppPlan.getDiscounted_price(),
                inAppPlan.getProduct_id(), 1, inAppPlan.getDisplay_name());
    }
}
