/*
 * Builds one ViewPager page per subscription plan and reports the chosen plan to a listener.
 * instantiateItem inflates a page and fills it from the plan at that position: title, currency,
 * prices, discount labels, description lines and a button label. It then adds the page to the
 * container and returns the page itself as its key. isViewFromObject matches a page to that key by
 * identity, and destroyItem removes it again. Taps on the button, title, currency or either price
 * all call onPlanSelect with the same plan.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.SubscriptionDescriptionModel;
import com.ixnorix.app.model.firestore.SubscriptionPlanModel;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPlanAdapter extends PagerAdapter {
    private Context mContext;

    private LayoutInflater layoutInflater;
    private List<SubscriptionPlanModel> planModelList;
    private PlanClickListener listener;
    /**
     * Ids of the ten description text views, in page order; the description at index i is written
     * to the view whose id is at index i, so a plan can show at most ten descriptions.
     */
    private ArrayList<Integer> descriptionIds = new ArrayList<>();

    public SubscriptionPlanAdapter(Context mContext, List<SubscriptionPlanModel> planModelList) {
        this.mContext = mContext;
        this.planModelList = planModelList;
        descriptionIds.add(R.id.tv_plan_description_0);
        descriptionIds.add(R.id.tv_plan_description_1);
        descriptionIds.add(R.id.tv_plan_description_2);
        descriptionIds.add(R.id.tv_plan_description_3);
        descriptionIds.add(R.id.tv_plan_description_4);
        descriptionIds.add(R.id.tv_plan_description_5);
        descriptionIds.add(R.id.tv_plan_description_6);
        descriptionIds.add(R.id.tv_plan_description_7);
        descriptionIds.add(R.id.tv_plan_description_8);
        descriptionIds.add(R.id.tv_plan_description_9);
        // The inflater is fetched once here and reused for every page.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPlanList(List<SubscriptionPlanModel> planModelList) {
        this.planModelList = planModelList;
        notifyDataSetChanged();
    }

    public void setPlanListener(PlanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Each plan in the list is one page.
        return planModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns each page view as its own key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.item_subscription_plan, container, false);

        TextView flashTextView = (TextView) view.findViewById(R.id.tv_flash_text);
        TextView titleView = view.findViewById(R.id.tv_plan_title);
        TextView currencyView = view.findViewById(R.id.tv_plan_currency);
        TextView priceView = view.findViewById(R.id.tv_plan_price);
        TextView discountedPriceView = view.findViewById(R.id.tv_plan_discounted_price);
        TextView discountLabelView = view.findViewById(R.id.tv_discount_label);
        TextView discountLabelGreenView = view.findViewById(R.id.tv_discount_label_green);
        Button button = view.findViewById(R.id.btn_buy_now);


        SubscriptionPlanModel model = planModelList.get(position);

        // A null plan leaves the page as inflated, with no text set and no click handlers.
        if (model != null) {
            // The flash label is hidden when its text is null or empty.
            flashTextView.setVisibility(TextUtils.isEmpty(model.getFlash_text()) ? View.GONE : View.VISIBLE);
            flashTextView.setText(model.getFlash_text());

            titleView.setText(TextUtils.isEmpty(model.getDisplay_name()) ? "" : model.getDisplay_name());

            currencyView.setText(TextUtils.isEmpty(model.getCurrency()) ? "" : model.getCurrency());

            // A discounted price of 0 or less, for example 0, shows only the regular price
            // followed by "/-". Otherwise the discounted price gets the "/-" suffix and the
            // regular price is greyed and struck through.
            if (model.getDiscounted_price() <= 0) {
                discountedPriceView.setVisibility(View.GONE);
                priceView.setText(model.getPrice() + "/-");
            } else {
                discountedPriceView.setVisibility(View.VISIBLE);
                discountedPriceView.setText(model.getDiscounted_price() + "/-");
                priceView.setText("" + model.getPrice());
                priceView.setTextColor(mContext.getResources().getColor(R.color.grey));  //Set text color
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //Strike text
            }

            discountLabelView.setText(TextUtils.isEmpty(model.getDiscount()) ? "" : model.getDiscount());
            discountLabelGreenView.setText(TextUtils.isEmpty(model.getDiscount_per()) ? "" : model.getDiscount_per());

            // Only as many description views as there are descriptions are filled and made
            // visible; the rest keep the visibility set in the layout. Each filled text is set to
            // size 15 in scaled pixels.
            if (!model.getDescription().isEmpty()) {
                TextView[] textViewsList = new TextView[model.getDescription().size()];

                for (int i = 0; i < model.getDescription().size(); i++) {
                    textViewsList[i] = (TextView) view.findViewById(descriptionIds.get(i));
                    textViewsList[i].setText(((SubscriptionDescriptionModel) model.getDescription().get(i)).getContent());
                    textViewsList[i].setTextSize(15);
                    textViewsList[i].setVisibility(View.VISIBLE);
                }
            }

            // A plan with no product id gets the continue label and any other plan gets the
            // subscribe label; both labels call the same listener.
            if (TextUtils.isEmpty(model.getProduct_id())) {
                button.setText(mContext.getString(R.string.label_continue));
            } else {
                button.setText(mContext.getString(R.string.label_subscribe));
            }

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after the page was built
                    // still receives the selection.
                    if (listener != null) {
                        listener.onPlanSelect(model);
                    }

                }
            });

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPlanSelect(model);
                    }

                }
            });
            currencyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPlanSelect(model);
                    }

                }
            });

            discountedPriceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPlanSelect(model);
                    }

                }
            });

            priceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPlanSelect(model);
                    }

                }
            });

        }

        // The pager expects instantiateItem to attach the view it returns, so the page is added
        // here before it is returned as the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page added in instantiateItem; object is the view that was returned there as
        // its key.
        container.removeView((View) object);
    }

    /**
     * Receives the plan of the tapped page; any of the five clickable views passes the same plan.
     */
    public interface PlanClickListener {
        void onPlanSelect(SubscriptionPlanModel model);
    }
}
