/*
 * Drives a registration screen. On entry, a shared-element transition hides the form card, and a
 * circular reveal shows it once the transition ends. A back tap or a successful sign-up runs the
 * reverse reveal before the activity really goes back. The code button posts the phone number to
 * the getCode endpoint and, on result code 1, starts a Handler countdown that keeps the button
 * blocked. The register button validates the fields locally and then posts a form to the register
 * endpoint. Both requests run on the io scheduler and deliver results on the main thread, where
 * the views are touched.
 */
package com.selvarex.ps.ui.activitys

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.CodeBean
import com.selvarex.ps.databinding.ActRegisterLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.MathUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.ReplaceWith

import okhttp3.FormBody

class RegisterActivity : LibBaseActivity() {
    /**
     * Assigned only in getLayoutId; because it is lateinit, any read before that throws.
     */
    private lateinit var registerBinding: ActRegisterLayoutBinding
    /**
     * Seconds left in the code countdown. The handler lowers it and puts it back to 60 on reaching
     * zero, so a later request starts a full countdown.
     */
    private var second = 60

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        ShowEnterAnimation()
        registerBinding.backClick.setOnClickListener {
            animateRevealClose()
        }
        registerBinding.registerClick.setOnClickListener {
            pushData()
        }
        registerBinding.getCodeClick.setOnClickListener {
            getCode()
        }
        // The policy and agreement links open the same PrivacyActivity, told apart only by the 1
        // or 0 passed.
        registerBinding.policyClick.setOnClickListener {
            PrivacyActivity.startActivity(mContext, 1)
        }
        registerBinding.agreementClick.setOnClickListener {
            PrivacyActivity.startActivity(mContext, 0)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone, password,
     * confirmation, agreement checkbox, then whether the two passwords match. The code field is
     * not checked and is sent as typed.
     */
    private fun pushData() {
        val phone = registerBinding.userName.text.toString()
        val password = registerBinding.passWord.text.toString()
        val code = registerBinding.codeEdit.text.toString()
        val affPassword = registerBinding.affPassWord.text.toString()
        val uuid = MathUtils.getBlueId(mContext)
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shurushouji))
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shurumima))
            return
        }
        if (TextUtils.isEmpty(affPassword)) {
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.aff_password))
            return
        }
        if (!registerBinding.check.isChecked) {
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.yueduxieyi))
            return
        }
        if (affPassword != password){
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.affno))
            return
        }
        val builder = FormBody.Builder()
            .add("account", phone)
            .add("password", password)
            .add("app_id", "YOUR_APP_ID")
            .add("uuid", uuid)
            .add("code", code)
            .add("password_confirmation", affPassword)
            .build()
        // On result code 1 the screen closes through the reverse reveal, and any other code toasts
        // the server message. A failure of the request itself lands in onError.
        RequestClient.getApiInstance().register(builder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                ObserverResult<BaseBean>() {
                override fun onResult(result: BaseBean) {
                    if (result.code == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.register_ok))
                        animateRevealClose()
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext, getString(R.string.get_code_error))
                }
            })

    }

    /**
     * Only the phone field is required here; the scene value is always register.
     */
    private fun getCode() {
        val to = registerBinding.userName.text.toString()
        if (TextUtils.isEmpty(to)) {
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shurushouji))
            return
        }
        val builder = FormBody.Builder()
            .add("to", to)
            .add("scene", "register")
            .build()
        RequestClient.getApiInstance().getCode(builder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                ObserverResult<CodeBean>() {
                override fun onResult(result: CodeBean) {
                    // Only code 1 starts the countdown; any other code shows no toast and leaves
                    // the button clickable.
                    if (result.code == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.send_code_ok))
                        handler.sendEmptyMessage(1)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext, getString(R.string.get_code_error))
                }
            })
    }

    private fun ShowEnterAnimation() {
        // The listener added below keeps the card hidden until the shared element has arrived,
        // then hands over to the reveal.
        val transition = TransitionInflater.from(this).inflateTransition(R.transition.fabtransition)
        window.sharedElementEnterTransition = transition
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // Hidden while the shared element moves, so the card appears only through the
                // circular reveal.
                registerBinding.cardView.visibility = View.GONE
            }

            override fun onTransitionEnd(transition: Transition) {
                // Detached first so the reveal runs once, even if this transition ends again
                // later.
                transition.removeListener(this)
                animateRevealShow()
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
    }

    // Counts the code button down once per second, then re-enables it
    var handler: Handler = object : Handler() {
        // Each message with what 1 is one tick. Starting from 60, the first tick shows 59 at once
        // and queues the next tick a second later. The tick that finds 0 restores the label and
        // clickability, about 60 seconds after the first.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Set on every tick, so the button stays blocked for the whole chain of delayed
                // messages.
                registerBinding.getCodeClick.isClickable = false
                if (second > 0) {
                    second--
                    registerBinding.getCodeClick.text = second.toString()
                    val message = obtainMessage(1)
                    sendMessageDelayed(message, 1000)
                } else {
                    second = 60
                    registerBinding.getCodeClick.text = mContext.resources.getString(R.string.huoqu)
                    registerBinding.getCodeClick.isClickable = true
                }
            }
        }
    }

    fun animateRevealShow() {
        // The circle is centred at the card's top middle and grows from half the back button's
        // width to the card's height. For example, a 600 by 800 card and a 100-wide button give
        // centre (300, 0) and a radius from 50 to 800.
        val anim = ViewAnimationUtils.createCircularReveal(
            registerBinding.cardView, registerBinding.cardView.width / 2, 0,
            (registerBinding.backClick.width / 2).toFloat(),
            registerBinding.cardView.height.toFloat()
        )
        anim.duration = 500
        anim.interpolator = AccelerateInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                // Made visible here because the enter transition left it GONE.
                registerBinding.cardView.visibility = View.VISIBLE
                super.onAnimationStart(animation)
            }
        })
        anim.start()
    }

    fun animateRevealClose() {
        // Same centre as the reveal, with the radius shrinking from the card's height back to half
        // the back button's width.
        val anim = ViewAnimationUtils.createCircularReveal(
            registerBinding.cardView, registerBinding.cardView.width / 2, 0,
            registerBinding.cardView.height.toFloat(),
            registerBinding.backClick.width / 2f
        )
        anim.duration = 500
        anim.interpolator = AccelerateInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Kept invisible after the shrink so the card does not flash back at full size
                // before the activity leaves.
                registerBinding.cardView.visibility = View.INVISIBLE
                super.onAnimationEnd(animation)
                registerBinding.backClick.setImageResource(R.drawable.plus)
                // Calls the base class's back handling directly. Calling onBackPressed on this
                // class would re-enter the override below and start another close animation
                // instead of leaving.
                super@RegisterActivity.onBackPressed()
            }

        })
        anim.start()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("animateRevealClose()"))
    override fun onBackPressed() {
        animateRevealClose()
    }

    override fun onDestroy() {
        // Drops queued countdown ticks so none of them touches this activity's views after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): View {
        // Inflates the binding and returns its root as this screen's view.
        registerBinding = ActRegisterLayoutBinding.inflate(layoutInflater)
        return registerBinding.root
    }
}
