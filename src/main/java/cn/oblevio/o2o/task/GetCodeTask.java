package cn.oblevio.o2o.task;

import android.os.AsyncTask;
import android.widget.Button;

/**
 * 获取验证码异步任务
 */
public class GetCodeTask extends AsyncTask<Void, Integer, Integer>{
	
	private static int SUM_TIME_DEFAULT = 120;
	private Button btn;
	/**总时间*/
	private int sumTime;
	/**是否是倒计时*/
	private boolean isCountDown;
	private RefreshButton refreshButton;
	
	public GetCodeTask(Button btn) {
		this(btn, SUM_TIME_DEFAULT, true);
	}
	
	public GetCodeTask(Button btn, int sumTime) {
		this(btn, sumTime, true);
	}
	
	public GetCodeTask(Button btn, int sumTime, boolean isCountDown) {
		this(btn, sumTime, isCountDown, null);
	}
	
	public GetCodeTask(Button btn, int sumTime, boolean isCountDown, RefreshButton refreshButton) {
		this.btn = btn;
		this.sumTime = sumTime;
		this.isCountDown = isCountDown;
		this.refreshButton = refreshButton;
	}
	
	protected void onPreExecute() {
		btn.setEnabled(false);
	};

	@Override
	protected Integer doInBackground(Void... params) {
		if (isCountDown) {
			for (int i = sumTime; i > 0; i--) {
				publishProgress(i - 1);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} else {
			for (int i = 0; i < sumTime; i++) {
				publishProgress(i + 1);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		if (refreshButton != null) {
			btn.setText(refreshButton.getButtonText(values[0], isCountDown));
		} else if (isCountDown) {
			btn.setText("剩余时间" + values[0] + "s");
		} else {
			btn.setText("已发送" + values[0] + "s");
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		btn.setText("获取验证码");
		btn.setEnabled(true);
	}

	public RefreshButton getRefreshButton() {
		return refreshButton;
	}

	public void setRefreshButton(RefreshButton refreshButton) {
		this.refreshButton = refreshButton;
	}

	public static interface RefreshButton {
		public String getButtonText(int time, boolean isCountDown);
	}

}
