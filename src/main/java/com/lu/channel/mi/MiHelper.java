/*
 * Adapts one app channel to the shared ChannelBase contract. It drives login, payment, exit and
 * store review through the game-center SDK, and ads through a mediation ad SDK. The activity in
 * mActivity and the listener in mListener come from ChannelBase. Ad units exist only after the ad
 * SDK reports a successful init. Until then, every show method does nothing. This class passes
 * itself to each unit as IAdListener, so unit events flow back through it to mListener under the
 * shared names.
 */
package com.lu.channel.mi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.lu.channel.mi.ad.BannerAd;
import com.lu.channel.mi.ad.InterstitialAd;
import com.lu.channel.mi.ad.InterstitialVideoAd;
import com.lu.channel.mi.ad.NativeTemplateAd;
import com.lu.channel.mi.ad.VideoAd;
import com.lu.common.ad.AdConfig;
import com.lu.common.ad.ChannelBase;
import com.lu.common.listener.IAdListener;
import com.lu.common.listener.IInitUnionCallback;
import com.lu.common.utils.LogUtil;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MiHelper extends ChannelBase implements IAdListener {

	private static final String TAG = "MiAdHelper";
	private BannerAd mBannerAd   = null;
	private VideoAd  mVideoAd    = null;
	private NativeTemplateAd  mNativeTemplateAd   = null;
	private InterstitialAd  mInterstitialAd   = null;
	private InterstitialVideoAd  mInterstitialVideoAd   = null;
	/**
	 * Each constructor call overwrites this, so it always points at the most recently built
	 * instance.
	 */
	public static MiHelper mInstance;


	/**
	 * The only Timer, used for login retries. Once onDestroy cancels it, Timer rejects any later
	 * schedule call with an IllegalStateException.
	 */
	private final Timer  mTimer = new Timer();


	public MiHelper() {
		mInstance = this;
	}

	@Override public void onDestroy() {
		mTimer.cancel();
		if (null != mBannerAd) {
			mBannerAd.onDestroy();
		}
		if (null != mNativeTemplateAd) {
			mNativeTemplateAd.onDestroy();
		}
		if (null != mInterstitialAd) {
			mInterstitialAd.onDestroy();
		}
		if (null != mInterstitialVideoAd) {
			mInterstitialVideoAd.onDestroy();
		}
	}

	@Override
	public void onBackPressed() {
		// Only the confirm code ends the process. Any other code leaves the activity running.
		MiCommplatform.getInstance().miAppExit(mActivity, code -> {
			// 10001: 确认退出游戏
			if (code == 10001) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	@Override public void initUnion(final Activity mainActivity, boolean isFirstGame,
			IInitUnionCallback callback) {
		// This runs again on every retry, because each retry re-enters initUnion from the top.
		MiCommplatform.getInstance().onUserAgreed(mainActivity);
		MiCommplatform.getInstance().miLogin(mainActivity, (code, miAccountInfo) -> {

			switch (code) {

			// -18006: 不做处理
			case -18006:
				// Neither the callback nor a retry happens on this path, so the game waits for a
				// later event.
				break;

			// 进游戏成功
			case 0:
				Log.e(TAG, "登陆成功");
				if (callback != null) {
					callback.onComplete();
				}
				break;

			// 登陆失败, 2 秒后重新登录
			case -102:
				Log.e(TAG, "登陆失败");
				Toast.makeText(mainActivity,
						"必须登录并且实名认证才能继续游戏，请检查网络状况或重新登录进行游戏！", Toast.LENGTH_LONG).show();
				// The retry repeats every 2000 ms with no limit, for as long as login keeps
				// returning this code, and the callback is not called meanwhile. The task runs on
				// the Timer's background thread, so the re-entered initUnion starts there.
				mTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						initUnion(mainActivity, isFirstGame, callback);
					}
				}, 2000);

				break;

			// 取消登录, 回调给游戏
			case -12:
				Log.e(TAG, "取消登录");
				if (callback != null) {
					callback.onComplete();
				}
				break;

			// Unknown codes still complete the callback, so startup is not blocked.
			default:
				if (callback != null) {
					callback.onComplete();
				}
				break;
			}


		});
	}

	@Override
	public void initAd() {
		// The app id and name come from string resources. If init fails, all ad fields stay null
		// and the show methods skip silently.
		MiMoNewSdk.init(mActivity,
				mActivity.getString(R.string.app_id),
				mActivity.getString(R.string.app_name),
				new MIMOAdSdkConfig.Builder()
						.setDebug(false)
						.build(),
						new IMediationConfigInitListener() {
							@Override
							public void onSuccess() {
								Log.e(TAG, "MiMoNewSdk init success");
								initAdUnit();
							}

							@Override
							public void onFailed(int errorCode) {
								Log.e(TAG, "MiMoNewSdk init failed:" + errorCode);
							}
						});

	}

	/**
	 * Each unit reads its id from the AdConfig singleton and receives this helper as its listener.
	 */
	private void initAdUnit() {
		mBannerAd = new BannerAd(mActivity, AdConfig.getInstance().bannerAd, this);
		mVideoAd = new VideoAd(mActivity, AdConfig.getInstance().videoAd, this);
		mNativeTemplateAd = new NativeTemplateAd(mActivity, AdConfig.getInstance().nativeAd, this);
		mInterstitialAd = new InterstitialAd(mActivity, AdConfig.getInstance().interstitialAd, this);
		mInterstitialVideoAd = new InterstitialVideoAd(mActivity, AdConfig.getInstance().interstitialVideoAd, this);
	}

	@Override public void doBilling(String productCode) {

		// With no activity, no order is created and nothing is reported.
		if (mActivity == null) return;

		// The same random id goes into the pay request and, on success, into the delivery report.
		final String orderId     = UUID.randomUUID().toString();

		MiBuyInfo order = new MiBuyInfo();
		order.setProductCode(productCode);
		// 设置购买商品个数
		order.setCount(1);
		// 商户自有订单号
		order.setCpOrderId(orderId);

		// The pay UI is started on the UI thread, whichever thread called doBilling.
		mActivity.runOnUiThread(() -> {
			MiCommplatform.getInstance().miUniPay(mActivity, order, new OnPayProcessListener() {
				@Override public void finishPayProcess(int code) {
					dealWithPayResult(code, productCode, orderId);
				}
			});
		});
	}

	/**
	 * Only code 0 is acted on. It shows a toast, notifies mListener, then reports delivery for
	 * orderId. Every other code returns with no callback.
	 */
	final void dealWithPayResult(int code, String productCode, String orderId) {
		// 0: 支付成功
		if (code == 0) {
			LogUtil.showCenterToast(mActivity, "购买成功");
			mListener.onBillingSuccess(productCode);
			MiReportOrder miReportOrder = new MiReportOrder();
			miReportOrder.setCpOrderId(orderId);
			miReportOrder.setDelivery(true);
			miReportOrder.setErrMsg("发货成功");
			MiCommplatform.getInstance().miReportOrder(miReportOrder);
		}
	}

	@Override
	public void goGameComment() {
		// The store intent is pinned to one package. Without that package, startActivity throws
		// ActivityNotFoundException.
		Uri uri = Uri.parse("market://details?id=" + mActivity.getString(R.string.application_id));
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		intent.setPackage("com.xiaomi.market");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mActivity.startActivity(intent);
	}

	@Override public void showVideo() {
		if (null != mVideoAd && mVideoAd.isReady()) {
			mVideoAd.show();
		}
	}

	//--------------------  banner  ----------------------
	@Override
	public void showBanner(int position) {
		if (null != mBannerAd) {
			mBannerAd.show();
		}
	}

	@Override
	public void hideBanner() {
		if (null != mBannerAd) {
			mBannerAd.hide();
		}
	}

	//--------------------  interstitial  ----------------------
	@Override public void showOptimizedInter() {
		// The fallback order is native template, then interstitial video, then interstitial. Each
		// needs to be non-null, ready and enabled. If none qualifies, nothing is shown.
		if (null != mNativeTemplateAd && mNativeTemplateAd.isReady() && mNativeTemplateAd.enable()) {
			mNativeTemplateAd.show();
		} else if (null != mInterstitialVideoAd && mInterstitialVideoAd.isReady() && mInterstitialVideoAd.enable()) {
			mInterstitialVideoAd.show();
		} else if (null != mInterstitialAd && mInterstitialAd.isReady() && mInterstitialAd.enable()) {
			mInterstitialAd.show();
		}
	}

	@Override
	public void showInterstitial() {
		// Unlike showOptimizedInter, this does not check readiness or enable before calling show.
		if (null != mInterstitialAd) {
			mInterstitialAd.show();
		}
	}

	@Override
	public void showVideoInterstitial() {
		if (null != mInterstitialVideoAd) {
			mInterstitialVideoAd.show();
		}
	}

	@Override public void showHotSplash() {
		// Hot splash reuses the same priority chain as showOptimizedInter.
		showOptimizedInter();
	}

	//--------------------  native  ----------------------
	@Override public void showNative() {
		showTemplateNative();
	}

	//--------------------  template native  ----------------------
	@Override public void showTemplateNative() {
		if (null != mNativeTemplateAd) {
			mNativeTemplateAd.show();
		}
	}

	//-------------------    callback [IAdListener]    --------------------

	@Override
	public void onAdLoad(String unitId) {
		// Unit callbacks are renamed for mListener: load becomes load start, and ready becomes
		// load success.
		mListener.onAdLoadStart(unitId);
	}

	@Override
	public void onAdReady(String unitId) {
		mListener.onAdLoadSuccess(unitId);
	}

	@Override
	public void onAdShow(String unitId) {
		mListener.onAdShow(unitId);
	}

	@Override
	public void onAdShowEnd(String unitId) {
		mListener.onAdShowEnd(unitId);
	}

	@Override
	public void onAdFailed(String unitId, String message) {
		// The failure message is dropped, and only the unit id is forwarded.
		mListener.onAdLoadFailed(unitId);
	}

	@Override
	public void onAdClick(String unitId) {
		mListener.onAdClick(unitId);
	}

	@Override
	public void onAdClose(String unitId) {
		mListener.onAdClose(unitId);
	}



}
