/*
 * Lets a signed-in user ask to join one shop as a customer, or points staff to the merchant app
 * instead. onCreate reads the user and shop from the launching intent and builds the prompt. It
 * then wires two text views as an exclusive pair of toggles through MyClick and pre-fills the name
 * and phone. Pressing next checks the chosen role, validates both fields and posts a join request.
 * On success it returns RESULT_CODE to the caller and closes.
 */
package cn.oblevio.o2o;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;
import cn.oblevio.o2o.view.CheckEdit;
import cn.oblevio.o2o.view.CheckEdit.EditType;

import com.zf.iosdialog.widget.AlertDialog;
import com.zf.iosdialog.widget.AlertDialog3;

import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

public class ShopAdd extends BaseActivity {
    public static final String SHOP_NAME = "SHOP_NAME";
    public static final String USER_ID = "USER_ID";
    private CheckEdit ed_name;
    private CheckEdit ed_phone;
    private TextView rb_customer;
    private TextView rb_staff;
    private String shop_name;
    private int shop_id;
    public static final int REQUEST_CODE = 700;
    /**
     * Set just before finishing after a successful join, so the calling activity can tell a
     * request was submitted.
     */
    public static final int RESULT_CODE = 800;
    private String user_id;
    public static final String SHOP_ID = "SHOP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An explicit user id in the intent wins; the stored user's id is used only when the extra
        // is absent and an instance exists, otherwise user_id stays null.
        user_id = getIntent().getStringExtra(USER_ID);
        if (UserDataUtils.getInstance() != null && user_id == null)
            user_id = UserDataUtils.getInstance().getUser_id();

        shop_name = getIntent().getStringExtra(SHOP_NAME);
        // Defaults to 0 when the launching intent carries no shop id.
        shop_id = getIntent().getIntExtra(SHOP_ID, 0);

        setContentView(R.layout.shop_add);
        TextView tv_tcount = (TextView) findViewById(R.id.tv_tcount);
        tv_tcount.setText(Html.fromHtml("如何您是“<font color='#EF0799'>" + shop_name + "</font>”的顾客或员工，请提交以下真实资料，店铺收到并审核后您即可加入该店铺。"));
        setTitle("加入店铺");
        // This handler reads rb_customer, rb_staff and the edit fields, which are assigned further
        // down. That works because a click can only arrive after onCreate has returned.
        findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 marks a customer; staff are sent to the merchant app instead
                int userFlag = 0;
                // Staff is checked first and always opens the download dialog. A customer
                // selection gives flag 2 and goes on to submit, and no selection leaves 0 and
                // shows an error on the customer toggle.
                if (rb_customer.isSelected())
                    userFlag = 2;
                if (rb_staff.isSelected()) {
                    downloadDialog();
                } else if (userFlag == 0) {
                    BaseActivity.toast("请选择您是这家店铺的身份");
                    rb_customer.requestFocus();
                    rb_customer.setError("请选择您是这家店铺的身份");
                } else{
                    rb_customer.setError(null);
                    // Short-circuit: if the name fails its check, the phone is not validated on
                    // this press.
                    if (ed_name.check() && ed_phone.check()) {
                        Map<String, Object> par = UserDataUtils.getPar();
                        par.put("user_id", user_id);
                        par.put("shop_id", shop_id);
                        // Appending "" turns the editable text into a String for the request map.
                        par.put("user_name", ed_name.getText() + "");
                        par.put("user_tel", ed_phone.getText() + "");
                        par.put("user_type_flag", userFlag);
                        DhNet dhNet = getDhNet(ConstUrl.get("/shop/join", ConstUrl.TYPE.Meiron), par);
                        // The request runs behind a progress dialog, and the outcome is handled on
                        // the UI thread in doInUI.
                        dhNet.doPostInDialog(new NetTask(getBaseActivity()) {
                            @Override
                            public void doInUI(Response response, Integer transfer) {
                                if (response.isSuccess()) {
                                    new AlertDialog(getBaseActivity()).builder().setCancelable(false).setMsg("申请请求已提交,请耐心等待店铺工作人员审核").
                                            setNegativeButton("确定", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    setResult(RESULT_CODE);
                                                    finish();
                                                }
                                            }).show();
                                }else {
                                    // Code 303 is reported as an already-used phone number. Any
                                    // other failure is shown only when logging is enabled, so
                                    // users otherwise see nothing.
                                    if(response.code == 303){
                                        BaseActivity.toast("手机号已存在，请修改手机号"); 
                                    }else{
                                    if (ConstUrl.LOG_ENABLE)
                                        App.toast(response.msg);
                                    }
                                }
                            }

                        });
                    }

                }

            }
        });
        UserDataUtils user = UserDataUtils.getInstance();
        rb_customer = (TextView) findViewById(R.id.rb_customer);
        rb_staff = (TextView) findViewById(R.id.rb_staff);
        ed_phone = (CheckEdit) findViewById(R.id.ed_phone);
        ed_name = (CheckEdit) findViewById(R.id.ed_name);
        rb_customer.setOnClickListener(myCick);
        rb_staff.setOnClickListener(myCick);
        
        // Sets the phone field's edit type, which its check() call uses when validating.
        ed_phone.setEditType(EditType.Phone);
        // Pre-fills from the stored user when one exists; the user can still edit both fields
        // before submitting.
        if (user != null) {
            ed_name.setText(user.getUser_name());
            ed_phone.setText(user.getUser_tel());
        }
    }
    
    /**
     * The positive button downloads and launches the merchant app. The negative button's handler
     * does nothing.
     */
    private void downloadDialog() {
        new AlertDialog3(getActivity()).builder()
                .setTitle("")
                .setMsg(
                        "好消息:商家版app已经正式发布啦!随时随地掌握店面动态情况。营业记录随时录!员工提成马上看!顾客信息轻松记!还等什么呢,赶紧去下载吧~")
                .setPositiveButton("下载", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.downLoadAppAndRun(getBaseActivity(),
                                "https://download.vendor.example/vendor.web/app/release/get?appcode=vendor_shop");
                    }
                }).setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

    }

    /**
     * A click on either option flips its own selection and clears the other, so at most one role
     * is selected. Clicking the selected one again leaves neither selected.
     */
    class MyClick implements OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rb_customer:
                    rb_customer.setSelected(rb_customer.isSelected() ? false : true);
                    rb_staff.setSelected(false);
                    break;
                case R.id.rb_staff:
                    rb_staff.setSelected(rb_staff.isSelected() ? false : true);
                    rb_customer.setSelected(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Initialised when the activity object is constructed, before onCreate runs, so it is non-null
     * when attached to both toggles.
     */
    private MyClick myCick = new MyClick();
}
