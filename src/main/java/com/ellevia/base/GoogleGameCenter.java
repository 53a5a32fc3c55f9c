/*
 * Connects the game to Google Play Games sign-in and cloud saves, and reports each result to the
 * Cocos side through Util.SendMessageCocos. One shared instance holds the activity, the sign-in
 * and snapshot clients, the signed-in account, the player and the cached save bytes in playerData.
 * init must run first. googleSignIn then either shows the sign-in screen or tries a silent
 * sign-in, and success runs onConnected, then loadSnapShot, which fills playerData and sends
 * ON_SIGN_IN_COMPLETED. SavePlayerData writes through writeSnapshot and CommitAndClose, and the
 * activity must forward onActivityResult for the UI sign-in path to finish.
 */
package com.ellevia.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.athena.hospital.global.google.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.common.api.b;
import com.google.android.gms.common.api.f;
import com.google.android.gms.f.d;
import com.google.android.gms.f.i;
import com.google.android.gms.f.j;
import com.google.android.gms.games.d_2;
import com.google.android.gms.games.e.e;
import com.google.android.gms.games.e.g;
import com.google.android.gms.games.h;
import com.google.android.gms.games.o;
import com.google.android.gms.games.p;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GoogleGameCenter {
	
	/**
	 * Created on the first getInstance call and never cleared in this class, so every static entry
	 * point shares this one object.
	 */
	private static GoogleGameCenter _instance = null;
    private Activity mActivity = null;
    /**
     * Default save name, replaced in onConnected with "animal_" plus the value also reported as
     * userId before the first load; e.g. a userId of "123" gives "animal_123".
     */
    private String mCurrentSaveName = "animal_hospital";

    /**
     * Makes init run only once; later calls keep the first activity and clients.
     */
    private boolean bInitialized = false;
    
    private c mSignInClient = null;
    /**
     * Non-null only between a successful player request in onConnected and onDisconnected;
     * isSignedIn reads nothing else.
     */
    private GoogleSignInAccount mSignedInAccount = null;
    private GoogleSignInOptions mSignInOptions = null;
    private p mSnapshotsClient = null;
    private o mPlayerClient = null;
    private h mPlayer = null;

    /**
     * Bytes of the last loaded or saved snapshot; SavePlayerData stores UTF-8 JSON here and
     * GetPlayerData decodes it the same way.
     */
    private byte[] playerData = null;

    private boolean bIsFirstSignin = true;

    // Signed in result code.
    public static final int RC_SIGN_IN = 65520;
    
    private f mGoogleApiClient = null;

    // Conflict resolution retry count
    private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 10;

    // 스냅샷 커밋 진행 중 여부.
    private boolean isCommiting = false;
    // Snackbar 가 표시 되었는지 여부.
    private boolean bShowSnackbar = false;

    /**
     * Lazily creates the singleton; the instance exists before init, so fields stay null until
     * init is called.
     */
    public static GoogleGameCenter getInstance() {
        if (_instance == null) {
            _instance = new GoogleGameCenter();
        }

        return _instance;
    }
    
    /**
     * Must run before googleSignIn, SavePlayerData and the other static calls, since they
     * dereference the clients and mActivity built here.
     */
    public void init(Activity activity) {
    	if (bInitialized) return;
    	
    	bInitialized = true;
    	mActivity = activity;

        // These options are shared by the sign-in client, the API client and the cached-account
        // check in signInSilently, so all three work from the same sign-in configuration.
        mSignInOptions =
                new GoogleSignInOptions.a_2(GoogleSignInOptions.g)
                        .a(
                                d_2.b,
                                d_2.c,
                                d_2.d,
                                com.google.android.gms.drive.b.c)
                        .c();

        mSignInClient = com.google.android.gms.auth.api.signin.a_2.a(activity, mSignInOptions);
        mGoogleApiClient = new f.a_2(mActivity)
                .a(d_2.e)
                .a(com.google.android.gms.auth.api.a_2.e, mSignInOptions)
                .b();
    }

    /**
     * Reports to Cocos in every case: errcode 0 on success, the exception's status code on
     * failure, or -1 with "unknown error" when no exception is present. onDisconnected runs after
     * either branch, so local account state is dropped even when the request fails.
     */
    public static void googleSignOut()
    {
        getInstance().mSignInClient.c()
        .a(
                getInstance().mActivity,
                (d<Void>) task -> {
                            Map<String, Object> infoMap = new HashMap<String, Object>();
                            if (task.b()) {
                                infoMap.put("errcode", 0);
                                infoMap.put("errmsg", "sign out success");
                                getInstance().mGoogleApiClient.e();
                                getInstance().onDisconnected();

                                getInstance().mSignInClient.d();
                            } else {
                                b apiException = (b) task.e();
                                if (apiException != null) {
                                    infoMap.put("errcode", apiException.a());
                                    infoMap.put("errmsg", apiException.getMessage());
                                } else {
                                    infoMap.put("errcode", -1);
                                    infoMap.put("errmsg", "unknown error");
                                }
                            }

                            Util.SendMessageCocos(Define.ON_SIGN_OUT_COMPLETED, infoMap);
                            getInstance().onDisconnected();
                });
    }

    /**
     * 구글 로그인.
     * 로그인한 경우 자동 로그인.
     * 로그인 안한 경우 다이얼로그를 표시해서 로그인한다.
     * 에러 핸들링.
     */
    public static void googleSignIn()
    {
        // 최초 로그인은 자격증명을 취소하고 로그인창을 표시한다.
        if (LocalStorage.getInstance().isFirstSignIn()) {
            // A first sign-in goes straight to revoke plus the sign-in screen, so no cached
            // credential is reused.
            getInstance().revokeAccessAndSignInViaUI();
        } else {
            getInstance().signInSilently();
        }
    }

    /**
     * 구글 로그인에 성공했는지를 검사한다.
     */
    public static boolean isSignedIn()
    {
        return getInstance().mSignedInAccount != null;
    }

    /**
     * 내장형 구글 로그인창을 표시해서 아이디로 로그인시킨다.
     */
    private void signInViaUI()
    {
        // The result comes back through onActivityResult with RC_SIGN_IN, which passes it to
        // handleSignInResult.
        Intent intent = mSignInClient.a();
        mActivity.startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * 다른 사람으로 로그인하려면 revokeAccess 호출로써 자격증명을 취소하고
     * 다시 google sign in 창을 표시하며 유저가 로그인한다.
     *
     */
    private void revokeAccessAndSignInViaUI()
    {
        // The sign-in screen is shown whether the revoke succeeded or failed; a failure is only
        // logged.
        mSignInClient
                .d()
                .a(
                        (d<Void>) task -> {
                                if (!task.b()) {
                                    Log.e(Define.TAG, task.e().getMessage());
                                } else {
                                    Log.e(Define.TAG, "revoke access ok");
                                }

                                // 사인아웃 해서 자동 로그인 막음.
                                getInstance().mSignInClient.c();
                                getInstance().mGoogleApiClient.e();
                                getInstance().signInViaUI();
                        });
    }

    /**
     * Loads the save once the revoke request completes, whatever its outcome.
     */
    private void revokeAccessAndLoad()
    {
        mSignInClient
                .d()
                .a(
                        (d<Void>) task -> {
                                loadSnapShot();
                        });
    }

    /**
     * 가능하면 자동으로 로그인 시킨다.
     */
    private void signInSilently()
    {
        // If a previously signed-in account exists and passes the check against mSignInOptions,
        // onConnected runs at once. Otherwise the client's asynchronous request delivers its
        // result to handleSignInResult.
        GoogleSignInAccount account = com.google.android.gms.auth.api.signin.a_2.a(mActivity);
        mGoogleApiClient.a(2);
        if (account != null &&
                com.google.android.gms.auth.api.signin.a_2.a(account, getInstance().mSignInOptions.b())) {
            onConnected(account);
        } else {
            mSignInClient
                    .b()
                    .a(
                            mActivity,
                            (d<GoogleSignInAccount>) task -> {
                                    handleSignInResult(task);
                            });
        }
    }

    /**
     * 로그인해서 받은 결과 처리.
     * 결과가 성공한 경우 다른 클라이언트들 초기화.
     * @param task 로그인 결과
     */
    private void handleSignInResult(i<GoogleSignInAccount> task) {
        // Shared by the silent path and the UI path, so both go through the same error handling in
        // handleSignInException.
        try {
            GoogleSignInAccount account = task.a(b.class);
            onConnected(account);
        } catch (b apiException) {
            int statusCode = apiException.a();
            String logStr = apiException.getMessage();
            handleSignInException(statusCode, logStr);
        }
    }

    /**
     * 로그인 에러를 처리한다.
     * @param statusCode 에러 코드
     * @param log 에러 메시지
     */
    private void handleSignInException(int statusCode, String log)
    {
        Log.e(Define.TAG, "failed to sign in with " + statusCode + "  => " + log);

        // Worked cases: status 7 shows the retry dialog, whose OK button calls signInSilently
        // again; 12501 ends the process; 12502 does nothing; any other code, e.g. 4, revokes
        // access and shows the sign-in screen again.
        switch (statusCode) {
            case 7:
            case 8:
            case 15:
            case 22:
                // 재시도 가능한 에러.
                getInstance().showRetryAlert();
                break;

            case 12501:
                // 사용자에 의한 loginActivity 종료
                getInstance().ExitApplication();
                break;

            case 12502:
                // 로그인 진척중.
                break;

            default:
                // 다른 사용자의 자격증명으로 재접속 필요.
                getInstance().revokeAccessAndSignInViaUI();
                break;
        }
    }

    /**
     * 구글 플레이 서버에 로그인에 성공한 경우.
     * 플레이 API 클라이언트들을 초기화하고, 다른 ID 로 로그인한 경우 세이브 데이터를 로딩한다.
     * @param account 로그인한 계정
     */
    private void onConnected(GoogleSignInAccount account)
    {
        // Both clients are rebuilt for the given account on every connect, so they never refer to
        // an earlier account.
        mSnapshotsClient = d_2.b(mActivity, account);
        mPlayerClient = d_2.a(mActivity, account);

        // A reference comparison: the first connect (field still null) or any different account
        // object counts as a new login and triggers a save load.
        final boolean needLogin = mSignedInAccount != account;
        mPlayerClient
                .a()
                .a(
                        (d<h>) task -> {
                                if (task.b()) {
                                    try {
                                        // Stored only after the player request succeeds, so
                                        // isSignedIn stays false until the player is known.
                                        mSignedInAccount = account;
                                        mPlayer = task.a(RemoteException.class);
                                        if (needLogin) {
                                            mCurrentSaveName = "animal_" + mPlayer.b();
                                            loadSnapShot();
                                        }
                                    } catch (RemoteException exception) {
                                        // 에러 알림이 필요.
                                        showRetryAlert();
                                    }

                                }
                        })
                .a((com.google.android.gms.f.e) exception -> {
                        // The listener that receives an exception sends the user back to the
                        // sign-in screen.
                        getInstance().signInViaUI();
                });
    }

    /**
     * 세이브 데이터를 로딩하고 로그인 결과를 알린다.
     *
     */

    private void loadSnapShot()
    {
        // 충돌이 나면 가장 최근에 수정된 스냅샷을 사용한다 (정책 3).
        mSnapshotsClient
                .a(mCurrentSaveName, true, 3)
                .a(
                        (com.google.android.gms.f.e) exception -> {
                                // 세이브 파일을 열거나 데이터를 읽어오는데 실패한 경우 처리.
                                handleSnapshotException(exception, true);
                        })
                .a(
                        (d<p.a_2<com.google.android.gms.games.e.a_2>>) task -> {
                                if (task.b()) {
                                    i<com.google.android.gms.games.e.a_2> waitingResult =
                                            processSnapshotOpenResult(task.d(), 0);
                                    waitingResult.a((d<com.google.android.gms.games.e.a_2>) resultTask -> {
                                    if (resultTask.b()) {
                                        try {
                                            com.google.android.gms.games.e.a_2 result = resultTask.d();
                                            // An IOException while reading still reports, with
                                            // GOOGLE_SIGN_IN_READ_FAILURE and the exception
                                            // message.
                                            playerData = result.c().d();
                                            reportSignedIn(Define.GOOGLE_SIGN_IN_OK, "sign in success");
                                        } catch (IOException e) {
                                            Log.e(Define.TAG, "Error while reading Snapshot.", e);
                                            reportSignedIn(Define.GOOGLE_SIGN_IN_READ_FAILURE, e.getMessage());
                                        }
                                    }
                                    });
                                }
                        });
    }

    /**
     * Clears only the snapshot client and the account; mPlayer, mPlayerClient, playerData and
     * mCurrentSaveName keep their values.
     */
    private void onDisconnected() {
        mSnapshotsClient = null;
        mSignedInAccount = null;
    }


    /**
     * 세이브 파일을 열거나 세이브 파일의 컨텐츠를 읽어올때 발생하는 에러 핸들링.
     */
    private void handleSnapshotException(Exception e, boolean bLoad) {
        // A status exception picks snapshot_not_found unless its status is 26575 or 26572, which
        // select the folder and contents messages. Any other exception is formatted into
        // status_exception_error. bLoad true shows a dialog that restarts sign-in, and false shows
        // only a snackbar.
        int string_id;

        if (e instanceof b) {
            int status = ((b)e).a();
            string_id = R.string.snapshot_not_found;

            switch (status) {
                case 26575:
                    string_id = R.string.snapshot_folder_unavailable;
                    break;

                case 26572:
                    string_id = R.string.snapshot_contents_unavailable;
                    break;
            }

            if (bLoad) {
                // Passing 0 for the cancel id makes the int overload pass "", so the dialog has
                // only the OK button.
                showRevokeAccessAlert(string_id,
                        R.string.err_ok,
                        0);
            } else {
                Snackbar.getInstance().showSnackbar(string_id, Define.GAME_CENTER_SNACK_BAR_TIME);
            }
        } else {
            // 기타 exception.
            String error = mActivity
                    .getString(R.string.status_exception_error, e.getMessage(), 0);

            if (!bLoad) {
                Snackbar.getInstance().showSnackbar(error, Define.GAME_CENTER_SNACK_BAR_TIME);
            } else {
                // Same dialog for other exceptions, with err_sure as the OK label and no cancel
                // button.
                showRevokeAccessAlert(error,
                        mActivity.getString(R.string.err_sure),
                        "");
            }
        }
    }

    /**
     * 스냅샷 충돌을 최대 MAX_SNAPSHOT_RESOLVE_RETRIES 회까지 해결한다.
     * @param result 스냅샷 열기 결과
     * @param retryCount 현재 재시도 횟수
     * @return 해결된 스냅샷 Task
     */
    private i<com.google.android.gms.games.e.a_2> processSnapshotOpenResult(
            final p.a_2<com.google.android.gms.games.e.a_2> result, final int retryCount) {
        // Without a conflict, returns a task built through j from result.b(). With a conflict, it
        // keeps the snapshot whose b().j() is larger, resolves with it and recurses on the new
        // result, because resolving can produce another conflict. Retry counts 0 through 10 each
        // get a resolve, 11 in all. At count 10 it stops recursing and builds the task from the
        // result it was given.
        if (!result.a()) {
            final j ret = new j();
            ret.a(result.b());
            return ret.a();
        }

        p.b conflict = result.c();
        Log.e(Define.TAG, "deal conflict " + conflict.c());
        com.google.android.gms.games.e.a_2 snapshot = conflict.a();
        com.google.android.gms.games.e.a_2 conflictSnapshot = conflict.b();

        // 이전 것과 최신 것을 비교해서 최신것을 선정한다.
        if (snapshot.b().j() < conflictSnapshot.b().j()) {
            snapshot = conflictSnapshot;
        }

        return mSnapshotsClient
                .a(conflict.c(), snapshot)
                .b(task -> {
                            if (retryCount < MAX_SNAPSHOT_RESOLVE_RETRIES) {
                                return processSnapshotOpenResult(
                                        task.d(), retryCount + 1);
                            } else {
                                Log.e(Define.TAG, "deal conflict exception " + task.e().getMessage());
                                // 재시도 횟수 초과.

                                final j ret = new j();
                                ret.a(result.b());
                                return ret.a();
                            }
                });
    }

    /**
     * 구글 로그인 결과와 로그인 정보를 Cocos 에 Callback 시킨다.
     * @param errcode 에러 코드
     * @param errmsg 에러 메시지
     */
    private void reportSignedIn(int errcode, String errmsg)
    {
        // Account and player fields are added only on GOOGLE_SIGN_IN_OK, which loadSnapShot sends
        // only after onConnected has set mSignedInAccount and mPlayer.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("errcode", errcode);
        map.put("errmsg", errmsg);
        if (errcode == Define.GOOGLE_SIGN_IN_OK) {
            map.put("accountName", mSignedInAccount.e());
            map.put("accountId", mSignedInAccount.a());
            map.put("nickName", mPlayer.c());
            map.put("userId", mPlayer.b());
            try {
                // URL-encoded copy of the nickname, e.g. "Kim Lee" becomes "Kim+Lee"; on an
                // encoding exception the key is simply left out.
                map.put("encodeNickName", URLEncoder.encode(mPlayer.c(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {

            }
        }

        // Runs on both success and read failure, before Cocos is notified.
        LocalStorage.getInstance().setHasSignedIn();
        Util.SendMessageCocos(Define.ON_SIGN_IN_COMPLETED, map);
    }

    /**
     * 라스트 플레이 세이브 데이터를 저장한다.
     * @param json 저장할 데이터
     */
    public static int SavePlayerData(String json) {

        // Return codes: -1 for null or empty input, -2 while a commit is pending, -3 if UTF-8
        // encoding fails, 0 once the write has started. The final outcome arrives later as
        // ON_SAVE_SLOT_COMPLETED.
        if (json == null || json.length() == 0)
            return -1;

        if (getInstance().isCommiting) {
            return -2;
        }

        // Set before encoding and cleared only by writeSnapshot's failure listener or
        // CommitAndClose's callback.
        getInstance().isCommiting = true;

        byte[] data = null;
        try {
            data = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(Define.TAG, e.getMessage());
            return -3;
        }

        // The cache is updated before the write finishes, so GetPlayerData returns the new data
        // even if the commit later fails.
        getInstance().playerData = data;
        getInstance().writeSnapshot(data);
        return 0;
    }

    public static String GetPlayerData() {
        // Returns "" when nothing has been loaded or saved, or when decoding fails.
        String json = "";
        if (getInstance().playerData != null) {
            try {
                json = new String(getInstance().playerData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.w(Define.TAG, e.getMessage());
            }
        }

        return json;
    }

    /**
     * Developer 데이터를 save file 로 Write 한다.
     * @param data - 디벨로퍼 데이터 bytes
     */
    private void writeSnapshot(final byte[] data)
    {
        // Opens the same save name that loadSnapShot uses. An open failure clears isCommiting and
        // shows a snackbar (bLoad false). On success, conflicts are resolved, the whole byte array
        // replaces the contents, and the snapshot is committed.
        mSnapshotsClient
                .a(mCurrentSaveName, true, 3)
                .a(
                        (com.google.android.gms.f.e) exception -> {
                                isCommiting = false;
                                handleSnapshotException(exception, false);
                        })
                .a(
                        task -> {
                                i<com.google.android.gms.games.e.a_2> waitingResult =
                                        processSnapshotOpenResult(task.d(), 0);
                                waitingResult.a(
                                        (d<com.google.android.gms.games.e.a_2>) resultTask -> {
                                                com.google.android.gms.games.e.a_2 result = resultTask.d();
                                                result.c().a(data);
                                                CommitAndClose(result);
                                        });
                                return null;
                        });
    }

    /**
     * 변경 내용을 commit 한다.
     * @param result 커밋할 스냅샷
     */
    private void CommitAndClose(com.google.android.gms.games.e.a_2 result)
    {
        // The commit carries a fixed description and Util.GetTimeStamp() as metadata.
        long currentTimestamp=  Util.GetTimeStamp();

        g metadataChange =
                new g.a_2()
                        .a("animation hospital saved data")
                        .a(currentTimestamp)
                        .a();
                mSnapshotsClient.a(result, metadataChange).a(
                        (d<e>) task -> {
                                Map<String, Object> map = new HashMap<String, Object>();
                                // isCommiting is cleared in both branches, so the next
                                // SavePlayerData can proceed; errcode is 0 on success and 1 with
                                // the message on failure.
                                if (task.b()) {
                                    getInstance().isCommiting = false;
                                    map.put("errcode", 0);
                                    map.put("errmsg", "success");
                                } else {
                                    getInstance().isCommiting = false;
                                    Log.w(Define.TAG, "commit failure with " + task.e().getMessage());
                                    map.put("errcode", 1);
                                    map.put("errmsg", task.e().getMessage());
                                }

                                Util.SendMessageCocos(Define.ON_SAVE_SLOT_COMPLETED, map);
                                getInstance().showSnackbar(task.b() ? R.string.upload_slot_ok : R.string.upload_slot_failed);
                        });
    }

    /**
     * The first call only sets bShowSnackbar and shows nothing, so the first save result after
     * launch is silent; every later call shows the message.
     */
    private void showSnackbar(int string_id) {
        if (!bShowSnackbar) {
            bShowSnackbar = true;
            return;
        }

        Snackbar.getInstance().showSnackbar(string_id, Define.GAME_CENTER_SNACK_BAR_TIME);
    }
    /**
     * 로그인 실패 알림을 표시하고 확인시 다시 자동 로그인을 시도한다.
     */
    private void showRetryAlert()
    {
        // Not cancelable, so the user must press OK, which retries signInSilently.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_stat_ic_notification);
        builder.setTitle(R.string.err_title_google_sign_in);
        builder.setMessage(R.string.err_desc_google_sign_in);
        builder.setPositiveButton(R.string.err_ok,
                (dialog, which) -> {
                    Log.e(Define.TAG, "retry sign in");
                    getInstance().signInSilently();
                });
        builder.show();
    }

    private void ExitApplication()
    {
        // Terminates the process with status 0; reached on status 12501 and from the negative
        // button of the revoke dialog.
        System.exit(0);
    }

    /**
     * 다이얼로그를 보여주고 아이디 다시 바꿔서 로그인 시킨다.
     */
    private void showRevokeAccessAlert(int string_id, int okButtonString, int noButtonString) {

        // Any id of 0 or less becomes "", which the String overload treats as no button.
        showRevokeAccessAlert(mActivity.getString(string_id) ,
                okButtonString <= 0? "" : mActivity.getString(okButtonString),
                noButtonString <= 0? "" : mActivity.getString(noButtonString));
    }

    /**
     * 다이얼로그 표시 및 동작 처리 함수
     * @param msg 표시할 메시지
     * @param ok_str 확인 버튼 문자열, 비어있으면 버튼 없음
     * @param no_str 취소 버튼 문자열, 비어있으면 버튼 없음
     */
    private void showRevokeAccessAlert(String msg, String ok_str, String no_str) {
        // OK revokes access and reopens the sign-in screen; the negative button, shown only for a
        // non-empty label, exits the app.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_stat_ic_notification);
        builder.setTitle(R.string.err_title_google_sign_in);
        builder.setMessage(msg);

        if (ok_str.length() > 0) {
            builder.setPositiveButton(ok_str, (dialog, which) -> {
                getInstance().revokeAccessAndSignInViaUI();
            });
        }

        if (no_str.length() > 0) {
            builder.setNegativeButton(no_str, (dialog, which) -> {
                // 게임 종료.
                getInstance().ExitApplication();
            });
        }

        builder.setCancelable(false);
        builder.show();
    }

    public void onDestroy() {
        // Drops only the cached save bytes; the singleton and its clients stay in place.
        playerData = null;
    }

    public void onResume() {
    }

    /**
     * Google Login Activity 에서 로그인 결과를 받았을때 처리.
     * getInstance().onActivityResult() 로 설정한다.
     * @param requestCode 요청 코드
     * @param resultCode 결과 코드
     * @param intent 결과 데이터
     */
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent intent)
    {
        // Results with other request codes are ignored, so the activity can forward all of them
        // here.
        if (requestCode == RC_SIGN_IN) {
            i<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.a_2.a(intent);
            handleSignInResult(task);
        }
    }
}
