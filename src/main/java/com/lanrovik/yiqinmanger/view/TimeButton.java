/*
 * Button that runs a caller's click listener and then counts down, staying disabled until the time
 * is up. setOnClickListener is overridden so the button itself is always the real listener, while
 * the caller's listener is held in mOnclickListener. onClick starts the countdown by setting time
 * to lenght and running tick. tick reposts itself each second on the main-thread handler until
 * time reaches 0.
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码的倒计时按钮：点击后先执行点击监听，再倒计时（如“59秒后重新获取”），
 * 倒计时中不能点，结束后恢复原来的文字
 */
public class TimeButton extends Button implements View.OnClickListener {

	// 倒计时总长，毫秒
	private long lenght = 60 * 1000;
	// 剩余时间，毫秒
	private long time;
	private String textafter = "秒后重新获取";
	private String textbefore = "点击获取验证码";
	private OnClickListener mOnclickListener;
	private Handler han = new Handler(Looper.getMainLooper());

	// 每秒走一次
	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Runs once at click time and then every second. With 60000 ms the first text is
			// "59秒后重新获取", and after 59 more ticks time reaches 0 and textbefore is restored. A
			// length such as 2500 shows 1, then 0, before restoring.
			time -= 1000;
			if (time <= 0) {
				TimeButton.this.setEnabled(true);
				TimeButton.this.setText(textbefore);
			} else {
				TimeButton.this.setText(time / 1000 + textafter);
				han.postDelayed(this, 1000);
			}
		}
	};

	public TimeButton(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The constructors register the button itself here. Any other listener is stored instead
		// of replacing it, so it runs first and the countdown always follows.
		if (l instanceof TimeButton) {
			super.setOnClickListener(l);
		} else {
			this.mOnclickListener = l;
		}
	}

	@Override
	public void onClick(View v) {
		if (mOnclickListener != null) {
			mOnclickListener.onClick(v);
		}
		time = lenght;
		this.setEnabled(false);
		tick.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops pending ticks so the handler no longer posts to a detached button.
		han.removeCallbacks(tick);
		super.onDetachedFromWindow();
	}

	/**
	 * 倒计时中显示的文字（跟在秒数后面）
	 */
	public TimeButton setTextAfter(String text1) {
		// Takes effect from the next tick.
		this.textafter = text1;
		return this;
	}

	/**
	 * 点击之前显示的文字
	 */
	public TimeButton setTextBefore(String text0) {
		this.textbefore = text0;
		this.setText(textbefore);
		return this;
	}

	/**
	 * 倒计时总长，毫秒
	 */
	public TimeButton setLenght(long lenght) {
		// Used at the next click; a countdown already running keeps its current time.
		this.lenght = lenght;
		return this;
	}
}
