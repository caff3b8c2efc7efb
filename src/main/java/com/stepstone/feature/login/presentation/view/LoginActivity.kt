/*
 * Checks both fields, then chains authentication, session storage and a profile fetch into one Rx
 * Single whose subscription is kept in login. On success the activity finishes with a result code;
 * an error from authentication or from saving the session shows a failure message instead.
 */
package com.stepstone.feature.login.presentation.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.repository.LoginMethodStore
import app.repository.OAuthRepository
import app.repository.UserAccountRepository
import com.stepstone.base.R
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.SCSessionUtil
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import scheduler.UiSchedulersTransformer
import timber.log.Timber
import toothpick.ktp.delegate.inject

/**
 * The login screen in its plainest form: e-mail, password and a button. It logs in through
 * [OAuthRepository], keeps the session in [SCSessionUtil] (also as the harmonised session that the job ad
 * pages open with), loads the user's profile into their account (a profile that fails to load leaves the
 * login standing) and returns [RESULT_LOGGED_IN].
 */
class LoginActivity : SCActivity() {

    private val oAuthRepository: OAuthRepository by inject()
    private val userAccountRepository: UserAccountRepository by inject()
    private val sessionUtil: SCSessionUtil by inject()
    private val dateProvider: SCDateProvider by inject()
    private val schedulers: UiSchedulersTransformer by inject()
    /**
     * Holds the running login so that a new tap or onDestroy can dispose it; it is null before the
     * first attempt.
     */
    private var login: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.login_button).setOnClickListener { logIn() }
    }

    private fun logIn() {
        // The e-mail is trimmed but the password is not, so spaces around a password are kept.
        val email = findViewById<EditText>(R.id.login_email).text.toString().trim()
        val password = findViewById<EditText>(R.id.login_password).text.toString()
        if (email.isBlank() || password.isBlank()) {
            showError(getString(R.string.login_error_blank))
            return
        }
        // Disposing the previous attempt first means only the latest tap can set the result and
        // finish the screen.
        login?.dispose()
        login = oAuthRepository.authenticate(email, password, LoginMethodStore.LoginMethod.DEFAULT.name)
            .doOnSuccess { session ->
                sessionUtil.saveLoginHint(session.accessToken)
                sessionUtil.saveLoginIdentifier(session.refreshToken)
                // The same session is the harmonised one that the job ad pages are opened with.
                val expiresInMillis = TimeUnit.SECONDS.toMillis(session.expiresIn)
                sessionUtil.saveHarmonizedAuthorizationToken(session.accessToken, expiresInMillis)
                sessionUtil.saveHarmonizedRefreshToken(session.refreshToken, expiresInMillis)
                sessionUtil.saveUsername(email)
                sessionUtil.saveLoginTimestamp(dateProvider.getCurrentTimeMillis())
                sessionUtil.saveLoginMethod(LoginMethodStore.LoginMethod.DEFAULT)
            }
            .flatMap { userAccountRepository.getUserProfile().map { true }.doOnError { Timber.e(it) }.onErrorReturnItem(false) }
            .compose(schedulers.getSingleTransformer())
            .subscribe({
                // This runs whether the profile loaded or not, because a profile error was turned
                // into false and the emitted value is never read.
                setResult(RESULT_LOGGED_IN)
                finish()
            }, { error ->
                Timber.e(error)
                // Only authentication errors and exceptions thrown in doOnSuccess reach this
                // point, since profile errors were absorbed earlier.
                showError(getString(R.string.login_error_failed))
            })
    }

    private fun showError(message: String) {
        findViewById<TextView>(R.id.login_error).text = message
    }

    override fun onDestroy() {
        // Disposing prevents the callbacks from calling setResult or finish after the activity is
        // destroyed.
        login?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ENTRY_POINT = "entryPoint"
        const val RESULT_LOGGED_IN = 1004
    }
}
