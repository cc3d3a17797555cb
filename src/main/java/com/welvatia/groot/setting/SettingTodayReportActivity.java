/*
 * Lets the user choose which parts of the daily report appear (working time, distance, income and
 * a memo area) and keeps those choices in shared preferences. setupViews, which super.onCreate
 * runs after the layout is set, finds the views, restores the saved checkbox states or the
 * defaults through loadSettings, and fills the three stat texts. Each ImageView checkbox keeps its
 * checked state in its View selected flag, and onClick toggles those flags and the matching
 * visibility directly. Nothing is written until the save button stores every flag at once, so
 * leaving by the toolbar back button drops unsaved changes.
 */
package com.welvatia.groot.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvatia.groot.GrootController;
import com.welvatia.groot.R;
import com.welvatia.groot.ui.GrootToolbar;

import app.base2.ActivityNavigator;
import app.base2.AppConstants;
import app.base2.ConsentActivity;
import app.base2.DateUtils;
import app.prefs.PrefsHelper;

import java.util.Locale;

/**
 * SettingTodayReportActivity 클래스는 오늘의 수익 보고 설정을 관리하는 액티비티입니다.
 * 사용자가 자신의 일일 운행 리포트에 포함될 정보를 선택하고 구성할 수 있습니다.
 * 작동 시간, 이동 거리, 수익, 메모 등의 항목을 선택적으로 표시하거나 숨길 수 있습니다.
 * 설정된 값은 SharedPreferences에 저장되어 앱 재시작 후에도 유지됩니다.
 */
public class SettingTodayReportActivity extends ConsentActivity implements View.OnClickListener {

    private GrootToolbar toolbar;
    private FrameLayout userMsgLayout;
    private TextView workingTimeText;
    private TextView distanceText;
    private TextView incomeText;

    /**
     * Checkboxes are plain ImageViews whose View selected flag is the checked state, read by
     * updateVisibility and written to preferences on save.
     */
    private ImageView reportCheckbox;
    private ImageView workingTimeCheckbox;
    private ImageView distanceCheckbox;
    private ImageView incomeCheckbox;
    private ImageView memoCheckbox;

    private Button saveButton;

    private void loadSettings() {
        /**
         * SharedPreferences에서 사용자가 이전에 저장한 설정을 불러옵니다.
         * 설정이 없는 경우 기본값(메모를 제외한 모든 항목이 활성화된 상태)을 사용합니다.
         */
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        AppConstants constants = AppConstants.INSTANCE;
        // Saved values are read only once the saved-flag exists, and the save button writes that
        // flag together with all five item keys, so before the first save the defaults below apply
        // instead.
        if(prefsHelper.getBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_SETTING_SAVED())) {
            reportCheckbox.setSelected(prefsHelper.getBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_REPORT_MSG()));
            workingTimeCheckbox.setSelected(prefsHelper.getBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_WORKINGTIME()));
            distanceCheckbox.setSelected(prefsHelper.getBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_DISTANCE()));
            incomeCheckbox.setSelected(prefsHelper.getBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_INCOME()));
            memoCheckbox.setSelected(prefsHelper.getBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_MEMO()));
        } else {
            reportCheckbox.setSelected(true);
            workingTimeCheckbox.setSelected(true);
            distanceCheckbox.setSelected(true);
            incomeCheckbox.setSelected(true);
            memoCheckbox.setSelected(false);
        }
        // Visibility is derived from the checkbox states just set, so it must run after them;
        // otherwise the text views keep whatever visibility the layout gives them.
        updateVisibility();
    }

    private void showTodayStats() {
        /**
         * 오늘의 운행 통계(작업 시간, 이동 거리, 수익)를 화면에 표시합니다.
         */

        // 고정 값으로 표시
        workingTimeText.setText(getString(R.string.today_report_report_msg_workingtime, String.valueOf(5), String.valueOf(52)));

        GrootController grootController = GrootController.getInstance();
        // The distance comes from the shared GrootController instance and is used only in the US
        // branch below.
        double distance = grootController.getTodayDistance();
        // Only a default locale country of exactly "US" shows the controller's distance, converted
        // by metersToMiles and formatted to one decimal (e.g. 3.46 becomes "3.5") with the "ml"
        // suffix; any other country shows the constant 100 as "100.0" with the map_unit string.
        if (Locale.getDefault().getCountry().equals("US")) {
            distance = DateUtils.INSTANCE.metersToMiles(distance);
            distanceText.setText(getString(R.string.today_report_report_msg_distance, String.format("%.1f", distance), "ml"));
        } else {
            /**
             * 고정 값으로 표시
             */
            distanceText.setText(getString(R.string.today_report_report_msg_distance, String.format("%.1f",  100F), getString(R.string.map_unit)));
        }

        // The income shown is this constant, formatted by getMoneyLocaleValue rather than read
        // from GrootController.
        float income = 100000F;
        incomeText.setText(getString(R.string.today_report_report_msg_income, DateUtils.INSTANCE.getMoneyLocaleValue(income)));

    }

    /**
     * The master report check runs first and the per-item checks after it override each text's
     * visibility, so the item checkboxes decide the final state; e.g. report off with distance on
     * still leaves distanceText visible. The memo area depends only on memoCheckbox.
     */
    private void updateVisibility() {
        /**
         * 각 항목의 선택 상태에 따라 관련 텍스트의 표시/숨김을 업데이트합니다.
         * 여러 선택 상태(reportCheckbox, workingTimeCheckbox 등)를 확인하여 UI 요소의 가시성을 조정합니다.
         */
        if(reportCheckbox.isSelected()) {
            workingTimeText.setVisibility(View.VISIBLE);
            distanceText.setVisibility(View.VISIBLE);
            incomeText.setVisibility(View.VISIBLE);
        } else {
            workingTimeText.setVisibility(View.GONE);
            distanceText.setVisibility(View.GONE);
            incomeText.setVisibility(View.GONE);
        }

        if(workingTimeCheckbox.isSelected()) {
            workingTimeText.setVisibility(View.VISIBLE);
        } else {
            workingTimeText.setVisibility(View.GONE);
        }

        if(distanceCheckbox.isSelected()) {
            distanceText.setVisibility(View.VISIBLE);
        } else {
            distanceText.setVisibility(View.GONE);
        }

        if(incomeCheckbox.isSelected()) {
            incomeText.setVisibility(View.VISIBLE);
        } else {
            incomeText.setVisibility(View.GONE);
        }

        if(memoCheckbox.isSelected()) {
            userMsgLayout.setVisibility(View.VISIBLE);
        } else {
            userMsgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Granting storage permission triggers nothing on this screen.
     */
    @Override
    protected void onStoragePermissionGranted(int requestCode) {

    }

    @Override
    protected void setupViews() {
        /**
         * 액티비티 UI 요소를 초기화하고 이벤트 리스너를 설정합니다.
         * 저장된 설정을 불러오고 오늘의 통계를 표시합니다.
         */
        toolbar = (GrootToolbar)findViewById(R.id.toolbar);
        toolbar.setTitleText(getString(R.string.setting_todayreport_activity_title));
        // The toolbar back button closes without saving, so checkbox changes made since the last
        // save are not persisted, then plays the navigator's right-to-left transition.
        toolbar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityNavigator.INSTANCE.flingFromRightToLeft(SettingTodayReportActivity.this);
            }
        });

        // Every view that loadSettings and showTodayStats touch is looked up here first; calling
        // them earlier would dereference null fields.
        userMsgLayout = (FrameLayout)findViewById(R.id.user_msg);
        workingTimeText = (TextView)findViewById(R.id.today_report_msg_workingtime);
        distanceText = (TextView)findViewById(R.id.today_report_msg_distance);
        incomeText = (TextView)findViewById(R.id.today_report_msg_income);

        // Each checkbox and the save button share this activity as listener, and onClick tells
        // them apart by view id.
        reportCheckbox = (ImageView)findViewById(R.id.checkbox_report_edit_report_msg);
        reportCheckbox.setOnClickListener(this);
        workingTimeCheckbox = (ImageView)findViewById(R.id.checkbox_report_edit_workingtime);
        workingTimeCheckbox.setOnClickListener(this);
        distanceCheckbox = (ImageView)findViewById(R.id.checkbox_report_edit_distance);
        distanceCheckbox.setOnClickListener(this);
        incomeCheckbox = (ImageView)findViewById(R.id.checkbox_report_edit_income);
        incomeCheckbox.setOnClickListener(this);
        memoCheckbox = (ImageView)findViewById(R.id.checkbox_report_edit_memo);
        memoCheckbox.setOnClickListener(this);

        saveButton = (Button)findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        loadSettings();     // 설정 불러오기

        showTodayStats();   // 오늘의 수익 보고 값 업데이트
    }

    @Override
    protected void releaseResources() {
        /**
         * 해제할 리소스가 없습니다.
         */
    }

    @Override
    public void onClick(View view) {
        /**
         * 사용자의 버튼 및 체크박스 클릭 이벤트를 처리합니다.
         * 각 버튼/체크박스에 따라 적절한 동작을 수행합니다.
         * 
         * @param view 클릭된 View 객체
         */
        if(view.getId() == R.id.checkbox_report_edit_report_msg) {
            // Toggling the report checkbox copies its new state to the working time, income and
            // distance checkboxes and their texts; the memo checkbox and area are left as they
            // are.
            reportCheckbox.setSelected(!reportCheckbox.isSelected());

            workingTimeCheckbox.setSelected(reportCheckbox.isSelected());
            incomeCheckbox.setSelected(reportCheckbox.isSelected());
            distanceCheckbox.setSelected(reportCheckbox.isSelected());

            if(reportCheckbox.isSelected()) {
                workingTimeText.setVisibility(View.VISIBLE);
                distanceText.setVisibility(View.VISIBLE);
                incomeText.setVisibility(View.VISIBLE);
            } else {
                workingTimeText.setVisibility(View.GONE);
                distanceText.setVisibility(View.GONE);
                incomeText.setVisibility(View.GONE);
            }
        } else if(view.getId() == R.id.checkbox_report_edit_workingtime) {
            workingTimeCheckbox.setSelected(!workingTimeCheckbox.isSelected());
            if(workingTimeCheckbox.isSelected()) {
                // Turning any item on also turns the report checkbox on, but turning items off
                // never clears it, so with all three items off the report checkbox can still be
                // selected and is saved that way.
                reportCheckbox.setSelected(true);
                workingTimeText.setVisibility(View.VISIBLE);
            } else {
                workingTimeText.setVisibility(View.GONE);
            }
        } else if(view.getId() == R.id.checkbox_report_edit_distance) {
            distanceCheckbox.setSelected(!distanceCheckbox.isSelected());
            if(distanceCheckbox.isSelected()) {
                reportCheckbox.setSelected(true);
                distanceText.setVisibility(View.VISIBLE);
            } else {
                distanceText.setVisibility(View.GONE);
            }
        } else if(view.getId() == R.id.checkbox_report_edit_income) {
            incomeCheckbox.setSelected(!incomeCheckbox.isSelected());
            if(incomeCheckbox.isSelected()) {
                reportCheckbox.setSelected(true);
                incomeText.setVisibility(View.VISIBLE);
            } else {
                incomeText.setVisibility(View.GONE);
            }
        } else if(view.getId() == R.id.checkbox_report_edit_memo) {
            // Memo toggles only itself and the memo area; it is not tied to the report checkbox in
            // either direction.
            memoCheckbox.setSelected(!memoCheckbox.isSelected());
            if(memoCheckbox.isSelected()) {
                userMsgLayout.setVisibility(View.VISIBLE);
            } else {
                userMsgLayout.setVisibility(View.GONE);
            }
        } else if(view.getId() == R.id.save_btn) {
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            AppConstants constants = AppConstants.INSTANCE;
            // The saved-flag is written together with every item's current state, so the next
            // loadSettings reads these values instead of its defaults.
            prefsHelper.addBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_SETTING_SAVED(), true);
            prefsHelper.addBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_REPORT_MSG(), reportCheckbox.isSelected());
            prefsHelper.addBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_WORKINGTIME(), workingTimeCheckbox.isSelected());
            prefsHelper.addBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_DISTANCE(), distanceCheckbox.isSelected());
            prefsHelper.addBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_INCOME(), incomeCheckbox.isSelected());
            prefsHelper.addBooleanValuePref(this, prefsHelper.getSharedFileName(), constants.getSHARED_KEY_TODAYREPORT_MEMO(), memoCheckbox.isSelected());

            // Unlike the toolbar back button, saving closes the screen with a plain finish and no
            // navigator transition.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 액티비티가 생성될 때 호출됩니다.
         * 레이아웃을 설정합니다.
         * 
         * @param savedInstanceState 저장된 액티비티 상태
         */
        // Only the layout is set here, before super.onCreate runs setupViews, which looks up the views.
        setContentView(R.layout.activity_setting_todayreport);
        super.onCreate(savedInstanceState);
    }
}
