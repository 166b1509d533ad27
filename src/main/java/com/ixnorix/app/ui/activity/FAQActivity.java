/*
 * Shows the FAQ as an expandable list of questions, each with one answer, plus a button that
 * composes a support email. onCreate uses FAQ data cached in app preferences when it exists.
 * Otherwise it queues FetchFaqJob tagged 4, and onFaqDataEvent caches the response, posts the
 * device-deregister flag and builds the adapter. Expanding a group collapses the one expanded
 * before it. Once the adapter exists, its expand state is saved and restored with the instance
 * state.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchFaqJob;
import com.ixnorix.app.ui.faq.Answer;
import com.ixnorix.app.ui.faq.FAQAdapter;
import com.ixnorix.app.ui.faq.FaqModel;
import com.ixnorix.app.ui.faq.Question;
import com.ixnorix.app.utils.CommonUtils;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FAQActivity extends BaseAppCompatActivity {

    /**
     * Null until initAdapter runs, so the save and restore hooks check it first.
     */
    private FAQAdapter faqAdapter;
    /**
     * The group most recently expanded, kept so it can be collapsed when a different group opens.
     */
    private ExpandableGroup expandedGroup;
    @BindView(R.id.rv_faq)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_faq_sendmsg)
    Button bt_faq_sendmsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        init();
        // Shown before either branch: getFaqList hides it on the cached path, and onFaqDataEvent
        // hides it on the fetched path.
        showProgressDialog("");
        if(AppDelegate.get().getAppPreference().getFaqData()!=null){
            initAdapter(AppDelegate.get().getAppPreference().getFaqData());
        }else{
            // Tag 4 lets onFaqDataEvent pick out the responses to this request.
            AppDelegate.get().getJobManager().addJob(new FetchFaqJob(4));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (faqAdapter != null) {
            faqAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // With cached data the adapter already exists here and gets its expanded groups back. If
        // the fetch has not delivered yet, the adapter is null and nothing is restored.
        if (faqAdapter != null) {
            faqAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    private void init(){
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white),R.string.menu_faq);
        bt_faq_sendmsg.setVisibility(View.VISIBLE);
        bt_faq_sendmsg.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // The click calls CommonUtils.composeEmail, not the composeEmail method of this
                 // class.
                 CommonUtils.composeEmail(FAQActivity.this);
             }
         });
    }


    public void composeEmail(String addresses) {
        // Builds a plain-text send intent to a fixed recipient and asks the package manager which
        // activities can handle it.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{"helpdesk@support.example"});

        List<ResolveInfo> matches = this.getPackageManager().queryIntentActivities(sendIntent, 0);

        // prefer a Gmail client when one is installed
        ResolveInfo best = null;
        // Later matches overwrite earlier ones, so the last qualifying app in query order is
        // chosen.
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        }
        // With no match the intent stays implicit and the system resolves it.
        if (best != null)
            sendIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        startActivity(sendIntent);
    }

    private void initAdapter(FaqModel.FaqResponse  faqResponse) {
        // The wrapper turns off predictive item animations for this list.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(FAQActivity.this, LinearLayoutManager.VERTICAL, false);
        faqAdapter = new FAQAdapter(getFaqList(faqResponse));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(faqAdapter);
        faqAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                try {
                    // The previous group is collapsed only if it differs from the new one and is
                    // still expanded, since toggling a collapsed group would expand it. Exceptions
                    // are printed and swallowed so a failed toggle does not crash the screen.
                    if (FAQActivity.this.expandedGroup != null && !FAQActivity.this.expandedGroup.equals(group)) {
                        if (FAQActivity.this.faqAdapter.isGroupExpanded(FAQActivity.this.expandedGroup)) {
                            FAQActivity.this.faqAdapter.toggleGroup(FAQActivity.this.expandedGroup);
                        }
                    }
                    FAQActivity.this.expandedGroup = group;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {

            }
        });

    }

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, FAQActivity.class);
        context.startActivity(intent);
    }

    public class LinearLayoutManagerWrapper extends LinearLayoutManager {

        public LinearLayoutManagerWrapper(Context context) {
            super(context);
        }


        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }


        public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            // Returning false stops the layout manager from running predictive item animations.
            return false;
        }
    }

    private List<Question> getDummyQuestions() {
        List<Question> questionList = new ArrayList<>();
        // i is incremented inside the answer text, so the pairs are numbered 1 to 20 and the loop
        // ends once the increment reaches 20.
        for (int i = 0; i < 20; ) {
            List<Answer> answerList = new ArrayList<>();
            answerList.add(new Answer("Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book. It has survived not only five centuries, but also the leap into electronic typesetting, remaining essentially unchanged. It was popularised in the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, and more recently with desktop publishing software like Aldus PageMaker including versions of Lorem Ipsum. Answer Number " + ++i));
            questionList.add(new Question("What is Lorem Ipsum?  " + i, answerList));
        }
        return questionList;
    }

    private String loadFaqFile() {
        String json;
        try {
            // Reads the faq.json asset into a buffer sized by available() and decodes it as UTF-8;
            // any IOException returns null.
            InputStream is = getAssets().open("faq.json");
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

    private List<Question> getFaqList(FaqModel.FaqResponse  faqResponse ) {
        List<Question> questionList = new ArrayList<>();
        notifyDeregisterDeviceEnableEvent(faqResponse.deviceDeregisterEnable);
        // Each FAQ entry becomes one question with a single answer; an empty FaqList gives an
        // empty list.
        if (faqResponse != null && !faqResponse.FaqList.isEmpty()) {
            for (FaqModel.Faq faq : faqResponse.FaqList) {
                List<Answer> answerList = new ArrayList<>();
                answerList.add(new Answer(faq.answer));
                questionList.add(new Question(faq.question, answerList));
            }
        }
        // Hides the dialog here because both the cached and the fetched paths build their list
        // through this method.
        hideProgressDialog();
        return questionList;
    }

    private void  notifyDeregisterDeviceEnableEvent(boolean isEnable){
        // Posted as sticky, so subscribers that register later still receive the latest flag.
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DeregisterDeviceEnableDisableEvent(isEnable));
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFaqDataEvent(final FireStoreEvent.FaqResponseEvent event) {
        if (event != null) {
            // Responses with any other tag stay on the bus untouched; only tag 4 is removed and
            // handled here.
            if(event.getComingFrom()==4){
                event.removeSelf();
                if(event.getFaqResponse()!=null){
                    // Caching the response means the next visit to this screen skips the fetch and
                    // goes straight to initAdapter.
                    AppDelegate.get().getAppPreference().setFaqData(event.getFaqResponse());
                    notifyDeregisterDeviceEnableEvent(event.getFaqResponse().deviceDeregisterEnable);
                    initAdapter(event.getFaqResponse());
                    hideProgressDialog();
                }else{
                    // A null response shows the no-FAQ message and leaves the list without an
                    // adapter.
                    hideProgressDialog();
                    showLongSnackBar(getString(R.string.no_faq_available));
                }
            }
        }
    }

}
