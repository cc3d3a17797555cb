package com.welvatia.groot.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.welvatia.groot.R;
import com.welvatia.groot.SplashActivity;
import com.welvatia.groot.auth.GrootAuthManager;
import com.welvatia.thanos.auth.ThanosAuthManager;

import app.base2.AppConstants;
import app.base2.DateUtils;

import app.data.StoreDataManager;

import app.driver.schedule.DayoffSchedule;
import app.driver.schedule.DriverProfile;
import app.driver.schedule.WeekDayoffItem;

import logging.Logger;

import query.DocumentPath;

import model.WorkingData;

import org.threeten.bp.LocalDate;

import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * GrootAlarmReceiver는 알람 브로드캐스트를 수신하고 처리하는 BroadcastReceiver입니다.
 * 
 * 이 클래스는 다음과 같은 기능을 수행합니다:
 * - 등록된 알람 발생 시 해당 알람 유형 확인
 * - 알람 유형에 따라 사용자 휴무일 또는 근무일 확인
 * - 조건에 맞는 경우 알림 표시
 * - 사용자가 휴무 중이거나 출근 예정인 경우 알림 생성
 * - 출근 알림 클릭 시 스플래시 화면으로 이동
 */
public class GrootAlarmReceiver extends BroadcastReceiver {
//>>> Private
    private Context context;
    
    /**
     * 알람 유형에 따른 사용자 휴무 상태 확인 구현 메소드
     * 
     * @param reqCode 알람 유형 코드 (출근일/휴무일)
     */
    private void checkAlarm(int reqCode) {
        /**
         * 인증 매니저를 호출하여 현재 세션을 검사하고 사용자 데이터를 가져옵니다.
         * 성공하는 경우 휴무일 또는 근무일 확인을 진행합니다.
         */
        GrootAuthManager authManager = GrootAuthManager.getInstance();
        // Everything below runs only after the session update succeeds. On failure the callback is
        // empty, so no notification is shown.
        authManager.init(context, new ThanosAuthManager.OnSessionUpdateResultListener() {
            @Override
            public void onSuccessSessionUpdate() {
                DriverProfile authUser = authManager.getAuthUserData();

                Calendar today = Calendar.getInstance();
                DayoffSchedule dayoff = authUser.getDayoff();
                // Stays -1 when a stored dayoff type matches none of the three known types. In
                // that case none of the branches below runs.
                int userDayoffType = -1;
                AppConstants constants = AppConstants.INSTANCE;
                ArrayList<WeekDayoffItem> weekDayoffItems = null;
                if(dayoff != null) {
                    if(dayoff.getDayoffType() == constants.getUSER_DAYOFF_TYPE_WEEK_PERIOD()) {
                        userDayoffType = constants.getUSER_DAYOFF_TYPE_WEEK_PERIOD();
                        weekDayoffItems = dayoff.getWeekDayoffItems();
                    } else if(dayoff.getDayoffType() == constants.getUSER_DAYOFF_TYPE_DAY_PERIOD()) {
                        userDayoffType = constants.getUSER_DAYOFF_TYPE_DAY_PERIOD();
                    } else if(dayoff.getDayoffType() == constants.getUSER_DAYOFF_TYPE_FREE_PERIOD()) {
                        userDayoffType = constants.getUSER_DAYOFF_TYPE_FREE_PERIOD();
                    }
                } else {
                    // 휴무일 설정이 없으면 자유 근무로 처리한다
                    userDayoffType = constants.getUSER_DAYOFF_TYPE_FREE_PERIOD();
                }

                // Calendar.MONTH is zero-based, so 1 is added. For example, March gives 2 and is
                // passed as 3.
                LocalDate calendarDate = LocalDate.of( today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

                // dayoff is non-null here, because DAY_PERIOD is only chosen when a dayoff setting
                // exists.
                if(userDayoffType == constants.getUSER_DAYOFF_TYPE_DAY_PERIOD()) {
                    // Today is a dayoff when the number of days since the last dayoff is a
                    // multiple of the interval. For example, interval 3 and 6 days gives 6 % 3 ==
                    // 0, so the dayoff alarm fires. Without a positive interval no day is a dayoff.
                    int intervalCount = DateUtils.INSTANCE.getCountOfDays(DateUtils.INSTANCE.convertLongToCalendar(dayoff.getLastDayoff()), today);
                    if(dayoff.getInterval() > 0 && intervalCount % dayoff.getInterval() == 0) {
                        if(reqCode == constants.getALARM_TODAY_DAYOFF_REQUEST_ID()) {
                            /**
                             * 휴무 업무 알람을 작업함
                             */
                            showNotification(reqCode);
                        }
                    } else {
                        // On non-dayoff days only the start alarm produces a notification. The
                        // dayoff alarm is ignored.
                        if(reqCode == constants.getALARM_TODAY_START_REQUEST_ID()) {
                            /**
                             * 출근관련 알람으로 알람을 보냄
                             */
                            showNotification(reqCode);
                        }
                    }
                } else if(userDayoffType == constants.getUSER_DAYOFF_TYPE_WEEK_PERIOD()) {
                    /**
                     * 주 단위 휴무: 설정된 주차(또는 매주)와 요일을 오늘과 비교하여 알람을 보낸다
                     */
                    for(int i = 0; i < weekDayoffItems.size(); i++) {
                        // Each item is either a dayoff entry or a working entry. Several items can
                        // match, but repeated notifications share the reqCode ID and replace each
                        // other.
                        if (weekDayoffItems.get(i).getWorking() == constants.getUSER_DAYOFF_TYPE_WEEK_DAYOFF()){
                            // The week is compared with the ISO week-of-month of today, or with
                            // the every-week marker. The weekday is compared with
                            // Calendar.DAY_OF_WEEK, where Sunday is 1.
                            if((weekDayoffItems.get(i).getPeriod() == calendarDate.get(WeekFields.ISO.weekOfMonth()) || weekDayoffItems.get(i).getPeriod() == constants.getUSER_CORPORATE_DAYOFF_WEEK_EVERY())
                                && weekDayoffItems.get(i).getDayofWeek() == today.get(Calendar.DAY_OF_WEEK)) {
                                if(reqCode == constants.getALARM_TODAY_DAYOFF_REQUEST_ID()) {
                                    /**
                                     * 휴무 업무 알람을 작업함
                                     */
                                    showNotification(reqCode);
                                }
                            }
                        } else {
                            if(weekDayoffItems.get(i).getPeriod() == calendarDate.get(WeekFields.ISO.weekOfMonth()) || weekDayoffItems.get(i).getPeriod() == constants.getUSER_CORPORATE_DAYOFF_WEEK_EVERY()
                                || weekDayoffItems.get(i).getDayofWeek() != today.get(Calendar.DAY_OF_WEEK)) {
                                if(reqCode == constants.getALARM_TODAY_START_REQUEST_ID()) {
                                    /**
                                     * 출근관련 알람으로 알람을 보냄
                                     */
                                    showNotification(reqCode);
                                }
                            }
                        }
                    }
                } else if(userDayoffType == constants.getUSER_DAYOFF_TYPE_FREE_PERIOD()) {
                    // Today is converted to the stored date format and parsed as an int. The
                    // conversion must yield only digits, or parseInt throws.
                    checkWorkDay(reqCode, Integer.parseInt(DateUtils.INSTANCE.convertDateToStoreData(today.getTimeInMillis())));
                }
            }

            @Override
            public void onFailSession(String reason) {

            }
        });
    }

    /**
     * 저장소로부터 오늘의 근무 데이터 가져오기 구현부
     * 
     * @param reqCode 알람 유형 코드
     * @param todayDate 오늘 일자
     */
    private void checkWorkDay(final int reqCode, final int todayDate) {
        // The path is the user's auth document, then the workday document named by today's date.
        ArrayList<DocumentPath> collectionPaths = new ArrayList<DocumentPath>();
        AppConstants constants = AppConstants.INSTANCE;
        collectionPaths.add(new DocumentPath(constants.getCOLLECTION_AUTH(), GrootAuthManager.getInstance().getAuthUserID(this.context)));
        collectionPaths.add(new DocumentPath(constants.getCOLLECTION_GROOT_WORKDAY(), String.valueOf(todayDate)));

        StoreDataManager.Companion.getInstance().getDocumentStoreData(collectionPaths, new StoreDataManager.DocumentListener() {
            @Override
            public void onSuccessGetData(Map<String, Object> document) {
                // A missing or empty workday document produces no notification.
                if (document != null && document.size() > 0) {
                    WorkingData workingData = new WorkingData();
                    // String.valueOf turns a missing field into "null", and parseInt then throws.
                    // A stored integer of either string or number type parses correctly.
                    workingData.setWorkType(Integer.parseInt(String.valueOf(document.get("workType"))));
                    workingData.setDate(String.valueOf(document.get("date")));

                    AppConstants constants = AppConstants.INSTANCE;
                    if(workingData.getWorkType() == constants.getWORKING_ALL() || workingData.getWorkType() == constants.getWORKING_AM() || workingData.getWorkType() == constants.getWORKING_PM()) {
                        if(reqCode == constants.getALARM_TODAY_START_REQUEST_ID()) {
                            /**
                             * 출근관련 알람으로 알람을 보냄
                             */
                            showNotification(reqCode);
                        }
                    } else if(workingData.getWorkType() == constants.getWORKING_DAYOFF()) {
                        if(reqCode == constants.getALARM_TODAY_DAYOFF_REQUEST_ID()) {
                            /**
                             * 휴무 업무 알람을 작업함
                             */
                            showNotification(reqCode);
                        }
                    }
                }
            }

            @Override
            public void onFailGetData(Exception e) {

            }
        });
    }

    /**
     * 알림 표시 구현부
     * 
     * @param reqCode 알람 유형 코드 (출근일/휴무일)
     */
    protected void showNotification(int reqCode) {
        // Both notification types use the default notification sound.
        final Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);  // 알림소리 가져오기

        AppConstants constants = AppConstants.INSTANCE;
        // On Android 8 and later, this channel ID must name a channel that already exists, or the
        // notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, constants.getGROOT_NOTIFICATION_CHANNEL_ID());

        // Only the two alarm IDs configure the builder, so callers pass only those two. Both paths
        // set the small icon that a posted notification requires.
        if(reqCode == constants.getALARM_TODAY_START_REQUEST_ID()) {
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than an activity.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 12 and later require an explicit mutability flag. The separate request code
            // keeps this PendingIntent distinct from others for the same activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, constants.getSERVICE_TODAY_START_REQUEST_ID(), notificationIntent, PendingIntent.FLAG_MUTABLE);
            builder.setSmallIcon(R.mipmap.ic_launcher)  //smallicon
                    // 잠금 화면에서도 알림 내용을 표시
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    // 헤드업 알림을 위한 높은 우선순위
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle(context.getString(R.string.alarm_taxi_today_start_title))
                    .setSound(ringtoneUri)
                    .setVibrate(new long[] {1000, 1000, 1000})
                    .setContentText(context.getString(R.string.alarm_taxi_today_start_msg))
                    .setContentIntent(pendingIntent);
        } else if(reqCode == constants.getALARM_TODAY_DAYOFF_REQUEST_ID()) {
            // This notification has no content intent, so tapping it opens nothing.
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle(context.getString(R.string.alarm_taxi_today_dayoff_title))
                    .setSound(ringtoneUri)
                    .setVibrate(new long[] {1000, 1000, 1000})
                    .setContentText(context.getString(R.string.alarm_taxi_today_dayoff_msg));
        }

        /**
         * 시스템 서비스(NotificationManager)에 알림을 등록한다.
         * 알람 유형 코드를 알림 ID로 사용한다.
         */
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using reqCode as the ID means a new alarm of the same type replaces its earlier
        // notification instead of stacking.
        notificationManager.notify(reqCode, builder.build());
    }
//<<< Private

//>>> Public Functions
    /**
     * 알람 이벤트 수신 및 처리 구현부
     * 
     * @param context 애플리케이션 컨텍스트
     * @param intent 알람으로부터 전달된 인텐트
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored in a field because the asynchronous auth and Firestore callbacks use it after
        // onReceive has returned.
        this.context = context;
        // A missing extra yields 0, which is then handled as the alarm type.
        int alarmType = intent.getIntExtra(AppConstants.INSTANCE.getALARM_TODDAY_INTENT_KEY(), 0);
        Logger.d("GrootAlarmReceiver = onReceive" + intent.getAction()+ " request ID =" + alarmType);
        checkAlarm(alarmType);
    }
//<<< Public Functions
}
