/*
 * Turns each incoming push data message into at most one local notification, and forwards
 * refreshed push tokens. onMessageReceived fills one shared builder with sound, vibration and
 * auto-cancel. It then reads the "toAdmin" data key, whose known codes open AdminMainActivity
 * under a fixed title. It also reads the "toUser" key, whose known codes open SplashActivity with
 * notice or resource text. Both keys write into the same builder, so when both match, the user
 * branch runs second and replaces the tap target and any title it sets.
 */
package com.welvatia.groot.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.base2.AppConstants
import com.google.firebase.messaging.RemoteMessage
import com.welvatia.groot.R
import com.welvatia.groot.SplashActivity
import com.welvatia.groot.admin.AdminMainActivity
import com.welvatia.groot.auth.GrootAuthManager
import logging.Logger
import com.google.firebase.messaging.FirebaseMessagingService

class GrootMessingService: FirebaseMessagingService() {

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)

		val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

		// On Android 8.0 and later the notification is shown only if a channel with this ID
		// exists, and that channel's settings replace the priority, sound and vibration set here.
		// The vibration pattern means wait 1 s, vibrate 1 s, wait 1 s.
		val builder = NotificationCompat.Builder(
			getApplicationContext(),
			AppConstants.GROOT_NOTIFICATION_CHANNEL_ID
		)
			.setSmallIcon(R.mipmap.ic_launcher)
			.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
			.setPriority(NotificationCompat.PRIORITY_DEFAULT)
			.setSound(defaultSoundUri)
			.setVibrate(longArrayOf(1000L, 1000L, 1000L))
			.setAutoCancel(true)

		// 관리자에게 보내는 메시지
		val toAdminMsg = remoteMessage.getData().get("toAdmin")
		// A toAdmin value that matches none of the three codes sets nothing, so unless toUser
		// matches, the content-intent check before notify drops the message.
		toAdminMsg?.let {
			if (it == AppConstants.PUSH_QUESTION_CODE) {
				val intent = Intent(this, AdminMainActivity::class.java)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

				// Request code 0 with an equal intent yields the same PendingIntent each time, and
				// FLAG_IMMUTABLE is required when targeting Android 12 and later.
				val pendingIntent = PendingIntent.getActivity(
					getApplicationContext(),
					0,
					intent,
					PendingIntent.FLAG_IMMUTABLE
				)
				// Admin notifications carry only a title and no content text.
				builder.setContentTitle("예제앱에 문의가 들어왔습니다")
					.setContentIntent(pendingIntent)

			} else if (it == AppConstants.PUSH_COLLABORATION_CODE) {
				val intent = Intent(this, AdminMainActivity::class.java)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

				val pendingIntent = PendingIntent.getActivity(
					getApplicationContext(),
					0,
					intent,
					PendingIntent.FLAG_IMMUTABLE
				)
				builder.setContentTitle("예제앱에 제휴가 요청되었습니다.")
					.setContentIntent(pendingIntent)

			} else if (it == AppConstants.PUSH_SUBSCRIBE) {
				val intent = Intent(this, AdminMainActivity::class.java)
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

				val pendingIntent = PendingIntent.getActivity(
					getApplicationContext(),
					0,
					intent,
					PendingIntent.FLAG_IMMUTABLE
				)
				builder.setContentTitle("예제앱에 구독자가 추가되었습니다.")
					.setContentIntent(pendingIntent)

			}

		}

		// 사용자에게 보내는 메시지
		val toAllMsg = remoteMessage.getData().get("toUser")
		// Any non-null toUser value builds the pending intent, but only the three codes below
		// attach it to the builder.
		toAllMsg?.let {
			val intent = Intent(this, SplashActivity::class.java)
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

			val pendingIntent = PendingIntent.getActivity(
				getApplicationContext(),
				0,
				intent,
				PendingIntent.FLAG_IMMUTABLE
			)
			if (it == AppConstants.PUSH_NOTICE) {
				val message = remoteMessage.getData().get(AppConstants.PUSH_FIELD_MESSAGE)
				// A notice without the message field attaches nothing, and unless toAdmin matched,
				// it is not posted.
				message?.let {
					builder.setContentText(it)
						.setContentIntent(pendingIntent)

				}

			} else if (it == AppConstants.PUSH_UPDATE) {
				builder.setContentTitle(getString(R.string.admin_push_update_title))
					.setContentText(getString(R.string.admin_push_update_msg))
					.setContentIntent(pendingIntent)

			} else if (it == AppConstants.PUSH_RESPONSE) {
				builder.setContentTitle(getString(R.string.admin_push_response_title))
					.setContentText(getString(R.string.admin_push_response_msg))
					.setContentIntent(pendingIntent)

			}

		}

		val notificationManager = getApplicationContext().getSystemService(
			Context.NOTIFICATION_SERVICE) as NotificationManager
		// The fixed id 2000 makes each push replace the previous notification instead of adding
		// another. It is posted only when a key matched and set a content intent above.
		val notification = builder.build()
		if (notification.contentIntent == null) return
		notificationManager.notify(2000, notification)
	}

	override fun onNewToken(token: String) {
		super.onNewToken(token)
		Logger.d("Token = $token")
		GrootAuthManager.getInstance().updatePushTokenUpdate(token)
	}

}
