/*
 * Shows one team member on a full page. The name, designation and description come from an
 * OurTeamModel passed as a Serializable intent extra, and Glide loads the member's background
 * picture into the large image view. startSelf is the matching entry point that stores the model
 * under the same key, and the close icon just finishes the activity.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.OurTeamModel;

public class TeamDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_teamdetail_close)
    ImageView close_iv;
    @BindView(R.id.iv_teamdetail_bg)
    ImageView teamdetail_bg_iv;

    @BindView(R.id.tv_teamdetail_name)
    TextView name_tv;
    @BindView(R.id.tv_teamdetail_designation)
    TextView designation_tv;
    @BindView(R.id.tv_teamdetail_description)
    TextView description_tv;

    public static final String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        ButterKnife.bind(this);
        // Both toolbars inherited from the base activity are hidden on this screen.
        toolbar.setVisibility(View.GONE);
        topActivityToolbar.setVisibility(View.GONE);
        if (getIntent() != null) {
            // The literal key "data" equals EXTRA_DATA, the key startSelf uses when storing the
            // model.
            OurTeamModel model = (OurTeamModel) getIntent().getSerializableExtra("data");
            name_tv.setText(model.name);
            designation_tv.setText(model.designation);
            description_tv.setText(model.description);
            // The image can be kept in both the memory and the disk cache, and it is shown without
            // a fade animation or any transformation.
            Glide.with(this)
                    .load(model.getBg_profile_pic())
                    .dontAnimate()
                    .dontTransform()
                    .skipMemoryCache(false)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(teamdetail_bg_iv);
        }
        close_iv.setOnClickListener(view -> {
            finish();
        });
    }

    public static void startSelf(Context context, OurTeamModel model) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra(EXTRA_DATA, model);
        context.startActivity(intent);
    }

}
