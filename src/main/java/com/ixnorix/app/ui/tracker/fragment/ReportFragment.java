/*
 * Shows a weight-loss report as a monthly or a yearly line chart, together with a grid of trending
 * users. On view creation it binds the views, wires the period buttons, sets up both charts and
 * queues two fetch jobs, then registers on the app event bus for the results. Results arrive as
 * sticky events on the main thread. The report event hides the progress row and fills the chart
 * that matches the current type, and the trending event fills the recycler view. Tapping the
 * monthly or yearly button changes type and queues a new fetch, whose result goes through the same
 * report handler.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.tracker.FetchReportData;
import com.ixnorix.app.job.firestore.tracker.FetchTrendingAchivers;
import com.ixnorix.app.model.tracker.MonthlyReport;
import com.ixnorix.app.ui.tracker.MyMarkerView;
import com.ixnorix.app.ui.tracker.adapter.TrendingRecyclerAdapter;
import com.ixnorix.app.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportFragment extends Fragment implements View.OnClickListener {

    /**
     * Package-private so the ButterKnife binder in this package can assign and later null these
     * fields; they are usable only between onCreateView and unbinding.
     */
    LineChart mChart;
    LineChart mChart_yearly;
    TextView tv_weekly,tv_monthly,tv_yearly,date_f_tv,date_l_tv,month_tv,nodata_tv,tv_achiver_nodata;
    LinearLayout progress_ll;
    ImageView prev_iv,next_iv;
    RecyclerView trending_rv;

    /**
     * Captured once when the fragment is constructed. Calendar months are zero-based, with January
     * as 0, which is why setData passes month+1.
     */
    Calendar c = Calendar.getInstance();
    int month = c.get(Calendar.MONTH);
    int year = c.get(Calendar.YEAR);

    /**
     * Decides which chart the report handler shows and fills, and how monthly entries are placed.
     * It starts as monthly, matching the first fetch queued in getData.
     */
    String type= TYPE_MONTH;

    public static final String TYPE_WEEK = "Week";
    public static final String TYPE_MONTH = "Month";
    public static final String TYPE_YAR = "Year";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v =   inflater.inflate(R.layout.fragment_report, container, false);
        // Must run before init and getData, both of which dereference the bound views.
        ButterKnife.bind(this, v);

        init();
        getData();
        // Registering last means a sticky report or trending event that was already posted is
        // delivered at once, after the charts are configured. It pairs with the unregister call in
        // onDestroyView.
        AppDelegate.get().getEventBus().register(ReportFragment.this);

        return v;
    }

    /**
     * Only the monthly and yearly ids have cases in onClick, so a tap on the weekly button changes
     * nothing.
     */
    private void init() {
        tv_weekly.setOnClickListener(this);
        tv_monthly.setOnClickListener(this);
        tv_yearly.setOnClickListener(this);
    }

    /**
     * Enables touch and pinch zoom on both charts and gives them a marker view. It then queues the
     * monthly report and trending fetches, whose results come back through the two subscriber
     * methods.
     */
    private void getData() {

        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(true);

        mChart_yearly.setTouchEnabled(true);
        mChart_yearly.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.cutom_marker_view);
        mv.setChartView(mChart);
        mv.setChartView(mChart_yearly);

        mChart.setMarker(mv);
        mChart_yearly.setMarker(mv);

        AppDelegate.get().getJobManager().addJob(new FetchReportData("monthly_report"));
        AppDelegate.get().getJobManager().addJob(new FetchTrendingAchivers());

    }



    /**
     * Main-thread delivery lets this touch views directly. Sticky delivery also hands over a
     * result that was posted before this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetMonthlyReportEvents(FireStoreEvent.GetMonthlyWeightLossReportEvents event) {

        // Hidden on both outcomes, so a failed fetch does not leave the progress row showing.
        progress_ll.setVisibility(View.GONE);


        // A failed fetch and a null list both take the no-data branch. An empty but non-null list
        // still goes to setData and draws a chart with no points.
        if (event.isSuccess() && event.getWeightLossList() != null) {


            // Only the chart for the current type is made visible here; the other keeps whatever
            // visibility onClick last gave it.
            if(type.equals(TYPE_MONTH)){
                mChart.setVisibility(View.VISIBLE);

            }else {
                mChart_yearly.setVisibility(View.VISIBLE);
            }

            nodata_tv.setVisibility(View.GONE);
            setData(event.getWeightLossList());

        } else {

            // Both charts are hidden whatever the type, leaving only the no-data text.
            mChart.setVisibility(View.GONE);
            mChart_yearly.setVisibility(View.GONE);

            nodata_tv.setVisibility(View.VISIBLE);

        }


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetTrendinfUsersEvents(FireStoreEvent.GetTrendinfUsersEvents event) {


        // Uses the same success rule as the report handler: success and a non-null list.
        if (event.isSuccess() && event.getWeightLossList() != null) {

            tv_achiver_nodata.setVisibility(View.GONE);
            trending_rv.setVisibility(View.VISIBLE);


            // Four columns. The layout manager and adapter are replaced on every delivery, so a
            // repeated event rebuilds the whole grid.
            trending_rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));

            TrendingRecyclerAdapter recycleAdapter = new TrendingRecyclerAdapter(event.getWeightLossList());
            trending_rv.setAdapter(recycleAdapter);

        } else {

            tv_achiver_nodata.setVisibility(View.VISIBLE);
            trending_rv.setVisibility(View.GONE);

        }


    }

    /**
     * Registration follows the view's creation and destruction, so events are received only while
     * the bound views exist.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of onCreateView; a recreated view registers
        // again.
        AppDelegate.get().getEventBus().unregister(ReportFragment.this);
    }


    /**
     * Fills the header and the first- and last-day labels from the month and year captured at
     * construction, then passes the list to the renderer for the current type. For March, month is
     * 2, so the helpers receive 3.
     */
    private void setData( List<MonthlyReport> reportList) {

        month_tv.setText(TrackerUtils.getLogbookMonthName(month+1)+" "+year);
        date_f_tv.setText("1" +" "+ TrackerUtils.getMonthname(month+1));
        date_l_tv.setText(TrackerUtils.getMonthLastDate(month+1) +" "+ TrackerUtils.getMonthname(month+1));


        prev_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);

        if(type.equals(TYPE_MONTH)) {

            renderDataMonth(reportList);
        }else {

            renderDataYear(reportList);

        }
    }


    @Override
    public void onClick(View v) {

        // Each case sets type before queueing its fetch, so the handler fills the matching chart
        // when the result arrives; the progress row stays visible until then.
        switch (v.getId()){

            case R.id.tv_report_monthly:

                type = TYPE_MONTH;
                setSelection(false,true,false);
                mChart_yearly.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);

                AppDelegate.get().getJobManager().addJob(new FetchReportData("monthly_report"));


                break;

            case R.id.tv_report_yearly:

                type = TYPE_YAR;
                setSelection(false,false,true);
                mChart.setVisibility(View.GONE);
                mChart_yearly.setVisibility(View.VISIBLE);
                progress_ll.setVisibility(View.VISIBLE);

                AppDelegate.get().getJobManager().addJob(new FetchReportData("yearly_report"));

                break;
        }
    }

    /**
     * Gives the pink background to each button whose flag is true and the black one to the rest.
     * For example, (false,true,false) highlights only the monthly button.
     */
    private void setSelection(boolean week,boolean month,boolean year){

        if(week){

            tv_weekly.setBackgroundResource(R.drawable.b_circular_button_pink);

        }else {

            tv_weekly.setBackgroundResource(R.drawable.b_circular_button_black);

        }

        if(month){

            tv_monthly.setBackgroundResource(R.drawable.b_circular_button_pink);

        }else {

            tv_monthly.setBackgroundResource(R.drawable.b_circular_button_black);

        }

        if(year){

            tv_yearly.setBackgroundResource(R.drawable.b_circular_button_pink);

        }else {

            tv_yearly.setBackgroundResource(R.drawable.b_circular_button_black);

        }

    }



    /**
     * Sets up the monthly chart's axes before filling it. x runs from 0 to 13, so the month labels
     * at 1 to 12 have a margin on each side. y is fixed at 30 to 100 whatever the weights are, and
     * the right axis is turned off.
     */
    public void renderDataMonth(List<MonthlyReport> reportList) {


        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(10f,10f,0f);
        xAxis.setAxisMaximum(13);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawLimitLinesBehindData(true);


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(30f);
        leftAxis.enableGridDashedLine(10f,10f,0f);
        leftAxis.setDrawZeroLine(false);

        leftAxis.setDrawLimitLinesBehindData(false);

        mChart.getAxisRight().setEnabled(false);

        setGraphDataMonth(reportList);
    }

    /**
     * IndexAxisValueFormatter shows label n at x value n. A report whose month position is 3 is
     * therefore drawn over "Mar", because label 0 is blank.
     */
    private void setGraphDataMonth( List<MonthlyReport> reportList) {
        XAxis xAxisG = mChart.getXAxis();
        xAxisG.setValueFormatter(new IndexAxisValueFormatter(getXAxisValues()));


        // create the chart entries
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < reportList.size(); i ++)
        {

            // In monthly mode the x value comes from the report's id; otherwise reports are placed
            // by list order, starting at 0.
            if(type.equals(TYPE_MONTH)){

                int pos = TrackerUtils.getMonthPosition(reportList.get(i).getId());

                // Float.parseFloat throws on a null or non-numeric end weight, which aborts the
                // whole render.
                values.add(new Entry(pos, Float.parseFloat(reportList.get(i).getEnd_weight())));


            }else {

                values.add(new Entry(i, Float.parseFloat(reportList.get(i).getEnd_weight())));
            }



        }
        LineDataSet set1;

        set1 = new LineDataSet(values, "Weight Loss");

        // draw dashed line
        set1.setDrawIcons(false);
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(Color.DKGRAY);
        set1.setCircleColor(Color.DKGRAY);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);



        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_blue);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.DKGRAY);
        }

        // setData on the chart replaces any earlier data, so a repeated event redraws the single
        // line instead of adding a second one.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the dataset to datasets array

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        mChart.setData(data);

    }

    /**
     * Same axis setup as renderDataMonth, applied to the yearly chart. Because x spans 0 to 13, up
     * to thirteen reports fit on the axis, at positions 1 to 13.
     */
    public void renderDataYear(List<MonthlyReport> reportList) {


        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart_yearly.getXAxis();
        xAxis.enableGridDashedLine(10f,10f,0f);
        xAxis.setAxisMaximum(13);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawLimitLinesBehindData(true);


        YAxis leftAxis = mChart_yearly.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(30f);
        leftAxis.enableGridDashedLine(10f,10f,0f);
        leftAxis.setDrawZeroLine(false);

        leftAxis.setDrawLimitLinesBehindData(false);

        mChart_yearly.getAxisRight().setEnabled(false);

        setGraphDataYear(reportList);
    }

    /**
     * Report i is drawn at x i + 1 and labelled with its own id, the year; label 0 stays blank as
     * on the monthly chart.
     */
    private void setGraphDataYear( List<MonthlyReport> reportList) {

        XAxis xAxisG = mChart_yearly.getXAxis();
        ArrayList<String> labels = new ArrayList<>();
        labels.add("");


        // create the chart entries
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < reportList.size(); i ++)

        {
            // Float.parseFloat has the same rule as in the monthly chart: one bad end weight
            // aborts the render.
            values.add(new Entry(i + 1, Float.parseFloat(reportList.get(i).getEnd_weight())));
            labels.add(reportList.get(i).getId());
        }
        // Built after the loop so it sees every id; with two reports the labels are "", id0, id1.
        xAxisG.setValueFormatter(new IndexAxisValueFormatter(labels));

        LineDataSet set1;

        set1 = new LineDataSet(values, "Weight Loss");

        // draw dashed line
        set1.setDrawIcons(false);
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(Color.DKGRAY);
        set1.setCircleColor(Color.DKGRAY);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);



        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_blue);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.DKGRAY);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the dataset to datasets array

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        mChart_yearly.setData(data);

    }


    /**
     * Returns a blank label at index 0, so that month position 1 lands on "Jan". After it come the
     * twelve month names when type is monthly, or year labels when type is yearly. Any other type
     * gets only the blank.
     */
    private ArrayList<String> getXAxisValues() {
        ArrayList<String> labels = new ArrayList<>();


        labels.add("");

        if(type.equals(TYPE_MONTH)) {

            labels.add("Jan");
            labels.add("Feb");
            labels.add("Mar");
            labels.add("Apr");
            labels.add("May");
            labels.add("Jun");
            labels.add("Jul");
            labels.add("Aug");
            labels.add("Sep");
            labels.add("Oct");
            labels.add("Nov");
            labels.add("Dec");
        }else if(type.equals(TYPE_YAR)){

            // Read fresh from the clock rather than from the fragment's year field.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            labels.add("2021");
            labels.add("2022");
            labels.add("2023");
            labels.add("2024");
            labels.add(""+(year+3));
            labels.add(""+(year+4));
            labels.add(""+(year+5));
            labels.add(""+(year+6));
            labels.add(""+(year+8));
            labels.add(""+(year+9));
            labels.add(""+(year+10));

        }



        return labels;
    }

    private ArrayList<String> getXAxisValuesYearly() {
        ArrayList<String> labels = new ArrayList<>();

        labels.add("");


        int year = Calendar.getInstance().get(Calendar.YEAR);
        labels.add(""+(year-1));
        labels.add(""+year);
        labels.add(""+(year+1));
        labels.add(""+(year+2));
        labels.add(""+(year+3));
        labels.add(""+(year+4));
        labels.add(""+(year+5));
        labels.add(""+(year+6));
        labels.add(""+(year+8));
        labels.add(""+(year+9));
        labels.add(""+(year+10));

        return labels;
    }



}
