/*
 * Collects a newly registered user's profile details (photo, nickname, sex, height, weight,
 * birthday, region, phone and a set of tree-driven extension rows) and posts them to the server.
 * onCreate reads the intent extras written by startActivity or dealRegSuccess, shows a loading
 * dialog while TreeUtil loads a male and a female item tree, and initData then builds one row per
 * child of the tree matching the current sex label. Photo picking runs through picSel and
 * onActivityResult and leaves a cropped file in pathToUpload. The confirm menu item calls doPost,
 * which uploads an image when needed and then calls addPost. Row selections return from
 * RegExSelActivity as an event and are matched to rows through the vies map.
 */
package cn.oblevio.o2o;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.oblevio.o2o.callback.NetCallBack;
import cn.oblevio.o2o.constant.ConstUrl;
import cn.oblevio.o2o.utils.AppTree;
import cn.oblevio.o2o.utils.DialogUtils;
import cn.oblevio.o2o.utils.LogUtils;
import cn.oblevio.o2o.utils.TreeUtil;
import cn.oblevio.o2o.utils.TreeUtil.TreeCallBack;
import cn.oblevio.o2o.utils.UserDataUtils;
import cn.oblevio.o2o.utils.Utils;
import cn.oblevio.o2o.utils.Utils.OnUploadFileCallBack;
import cn.oblevio.o2o.view.MyAddressDialog;
import cn.oblevio.o2o.view.MyAddressDialog.DialogAddressSelCallBack;
import cn.oblevio.o2o.view.MyDateDialog;
import cn.oblevio.o2o.view.MyDateDialog.DialogDateSelCallBack;
import cn.oblevio.o2o.view.MySelDialog;
import cn.oblevio.o2o.view.MySelDialog.DialogSelCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.duohuo.dhroid.eventbus.EventInjectUtil;
import net.duohuo.dhroid.eventbus.ann.OnEvent;
import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.Response;
import net.duohuo.dhroid.util.PhotoUtil;
import net.duohuo.dhroid.util.ViewUtil;

import org.json.JSONObject;

public class RegExActivity extends BaseActivity {

    /**
     * Intent extra keys written by startActivity and dealRegSuccess and read back in onCreate and
     * initView; LOGINTYPE is private, so only this class sets or reads it.
     */
    public static final String PIC_URL = "PIC_URL";
    public static final String NICK_NAME = "NICK_NAME";
    public static final String IS_MAN = "IS_MAN";
    public static final String PHONE_NUM = "PHONE_NUM";
    public static final String PIC_ID = "PIC_ID";
    private static final String LOGINTYPE = "LOGINTYPE";

    /**
     * Group value of each extension row, indexed by row position; initExt rebuilds it and a row's
     * click listener reads the field at click time, so it always sees the current rows.
     */
    private String[] names;
    /**
     * Display name of each extension row, parallel to names and sent whole to RegExSelActivity.
     */
    private String[] itemNames;

    EditText ed_nick;
    TextView ed_phone;
    /**
     * 从相机返回的照片
     */
    public static final int code_came = 101;

    /**
     * 从图库/文件 获取
     */
    public static final int code_photo = 100;

    /**
     * 图片裁剪
     */
    public static final int code_zoom = 102;

    private MySelDialog sexDialog;
    private MySelDialog heightDialog;
    private MySelDialog weightDialog;
    private MyAddressDialog locationDialog;
    private MyDateDialog dateDialog;

    /**
     * Absolute path of the temp image file created in picSel; onActivityResult hands it to
     * PhotoUtil for both the pick or camera step and the crop step, so it must be set before the
     * picker starts.
     */
    protected String path;

    TextView tv_sex;
    TextView tv_height;
    TextView tv_weight;
    TextView tv_date;
    TextView tv_location;
    TextView tv_loginType;
    LinearLayout ly_ex;

    private AlertDialog myDialog;
    private ImageView userImg;
    /**
     * Set only after a crop finishes; while it is non-null, doPost uploads this file and ignores
     * picUrl and img_id.
     */
    private String pathToUpload;


    private boolean isMan;
    private String picUrl;
    /**
     * Server image id from the intent, 0 when the extra is missing; doPost treats 0 as "no image
     * id yet".
     */
    private int img_id;
    private String nickName;
    private AppTree rootMan;
    private AppTree rootWoman;

    /**
     * Maps a row's group value to that row's description TextView so onExSelResult can find the
     * row an event belongs to; a rebuild overwrites an entry only when the same group appears
     * again.
     */
    private Map<String, View> vies = new HashMap<String, View>();

    private Dialog dialog;

    /**
     * Holds the last value of RegExSelActivity.getIdsEx(); addPost sends it only when it is
     * non-null.
     */
    private Object user_information_json;

    private TextView tvBindPhoneTip;

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.reg_ex);

        tvBindPhoneTip = (TextView) this.findViewById(R.id.tv_bind_phone_tip);

        tv_sex = (TextView) this.findViewById(R.id.tv_sex);
        tv_sex.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                sexCick(v);
            }
        });
        tv_height = (TextView) this.findViewById(R.id.tv_height);
        tv_height.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                heightCick(v);
            }
        });
        tv_weight = (TextView) this.findViewById(R.id.tv_weight);
        tv_weight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                weightCick(v);
            }
        });
        tv_date = (TextView) this.findViewById(R.id.tv_date);
        tv_date.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dateCick(v);
            }
        });
        tv_location = (TextView) this.findViewById(R.id.tv_location);
        tv_location.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                locationCick(v);
            }
        });
        ed_phone = (TextView) this.findViewById(R.id.ed_phone);
        tv_loginType = (TextView) this.findViewById(R.id.tv_loginType);
        ly_ex = (LinearLayout) this.findViewById(R.id.ly_ex);

        nickName = this.getIntent().getStringExtra(NICK_NAME);
        picUrl = this.getIntent().getStringExtra(PIC_URL);
        // A blank URL becomes null so initView and doPost only have to test for null.
        if (picUrl == null || picUrl.trim().equals("")) {
            picUrl = null;
        }
        isMan = this.getIntent().getBooleanExtra(IS_MAN, false);
        img_id = this.getIntent().getIntExtra(PIC_ID, 0);

        ed_nick = (EditText) this.findViewById(R.id.ed_nick);

        // initView reads isMan, picUrl and ed_nick, so it must run after they are set above.
        initView();

        // The loading dialog stays up until initData dismisses it on the UI thread once both trees
        // have loaded.
        dialog = new DialogUtils(this).getLoad();
        dialog.show();
        TreeUtil.init(this, new TreeCallBack() {

            @Override
            public void onSuccess(AppTree rootMan, AppTree rootWoman) {
                RegExActivity.this.initData(rootMan, rootWoman);
            }

        });

        setTitle("完善资料");

        // Registers the @OnEvent methods such as onExSelResult; onDestroy removes the
        // registration.
        EventInjectUtil.inject(this);

        this.findViewById(R.id.ly_phone_number).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                doEditPhone();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery or camera result starts a crop that reports back with code_zoom; the crop
        // result is read back as a 300x300 bitmap, shown in the avatar, and its path is kept for
        // upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case code_photo:
                PhotoUtil.onPhotoFromPick(this, code_zoom, path, data, 300, 300, 1);
                break;
            case code_came:
                PhotoUtil.onPhotoFromCamera(this, code_zoom, path, 300, 300, 1);
                break;
            case code_zoom:
                File file = PhotoUtil.onPhotoZoom(path, 300, 300, 30);
                Bitmap bitmap = PhotoUtil.getLocalImage(file, 300, 300);
                userImg.setImageBitmap(bitmap);

                pathToUpload = file.getAbsolutePath();
                break;
            }
        }

        // 绑定或修改手机号后返回
        if (resultCode == 1 || resultCode == 2) {
            ed_phone.setText(UserDataUtils.getInstance().getUser_mobile());
            Utils.hideSolfKeyBoard(getBaseActivity());
        }
    }

    /**
     * Opens the screen for an already logged-in user. A missing user or blank access token throws,
     * and the catch shows the message as a toast instead of starting anything. Sex defaults to
     * female and the picture URL to blank, which onCreate turns into null, so with img_id 0 doPost
     * ends up sending image id 0.
     */
    public static void startActivity(Context context) {
        try {
            UserDataUtils user = UserDataUtils.getInstance();
            if (user == null || user.getAccess_token() == null || user.getAccess_token().trim().equals("")) {
                throw new RuntimeException("getAccess_token==null");
            }
            Intent intent = new Intent(context, RegExActivity.class);
            intent.putExtra(IS_MAN, false);
            intent.putExtra(PIC_URL, "");
            intent.putExtra(PIC_ID, 0);
            intent.putExtra(NICK_NAME, user.getUser_other_name());
            intent.putExtra(LOGINTYPE, user.getLoginTypeStr());
            intent.putExtra(PHONE_NUM, user.getUser_mobile());
            context.startActivity(intent);

        } catch (RuntimeException e) {
            e.printStackTrace();
            toast(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            toast(e.getMessage());
        }
    }

    /**
     * Fills the static parts of the form from the intent and stored user; it does not wait for the
     * item trees.
     */
    private void initView() {
        userImg = (ImageView) this.findViewById(R.id.userImg);
        ViewUtil.bindView(this.findViewById(R.id.tv_toptip),
                Html.fromHtml("感谢您使用<font color='#EF0799'>美丽加</font>,为了更好地为您提供美丽资讯，请花一点点时间完善一下您的资料！"));
        ViewUtil.bindView(this.findViewById(R.id.tv_topname), this.getIntent().getStringExtra(NICK_NAME));
        ViewUtil.bindView(this.tv_sex, isMan ? "男" : "女");
        if (picUrl != null) {
            ViewUtil.bindView(userImg, picUrl, "USER_IMG_TYPE");
        }
        userImg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                picSel(v);
            }

        });
        tv_loginType.setHint(this.getIntent().getStringExtra(LOGINTYPE));
        tv_loginType.setText(this.getIntent().getStringExtra(LOGINTYPE));
        ((TextView) findViewById(R.id.tv_loginType1)).setText(this.getIntent().getStringExtra(LOGINTYPE));
        // The stored user's nickname wins over the NICK_NAME extra whenever a user instance
        // exists.
        if (UserDataUtils.getInstance() != null) {
            ed_nick.setText(UserDataUtils.getInstance().getUser_other_name());
        } else {
            ed_nick.setText(this.getIntent().getStringExtra(NICK_NAME));
        }

        String mobile = this.getIntent().getStringExtra(PHONE_NUM);
        // The tip text does double duty: doEditPhone reads it to decide between the bind screen
        // and the modify screen.
        if (mobile == null || mobile.trim().equals("")) {
            ed_phone.setText("");
            tvBindPhoneTip.setText("绑定");
        } else {
            ed_phone.setText(mobile);
            tvBindPhoneTip.setText("修改");
        }

        Calendar cal = Calendar.getInstance();

        // Calendar.MONTH is zero-based, hence the +1; the default birthday is the same day and
        // month eighteen years before today.
        tv_date.setText((cal.get(Calendar.YEAR) - 18) + "-" + Utils.addPreSero((cal.get(Calendar.MONTH) + 1)) + "-"
                + Utils.addPreSero((cal.get(Calendar.DAY_OF_MONTH))));

    }

    @Override
    protected void onCreateMenu(MenuItems items) {
        super.onCreateMenu(items);
        // 1001 is the id that onMenuItemClick matches to submit the form.
        items.add("确认", 1001, MenuItem.Graty.Right);
    }

    /**
     * Leaving by the back item does not submit the form; MainActivity opens and this screen
     * finishes only after the request from Utils.getOneLineDhNet completes in its dialog.
     */
    @Override
    public void backItemClick() {

        DhNet net = Utils.getOneLineDhNet();
        net.doPostInDialog(new NetCallBack(this.getBaseActivity()) {

            @Override
            public void doInUI(Response response, Integer transfer) {
                Intent intent = new Intent(RegExActivity.this.getBaseActivity(), MainActivity.class);
                RegExActivity.this.startActivity(intent);
                RegExActivity.this.finish();
            }
        });

    }

    @Override
    protected void onMenuItemClick(MenuItem item) {
        super.onMenuItemClick(item);
        if (item.getId() == 1001) {

            doPost();
        }
    }

    /**
     * Picks the image to send. A cropped photo is uploaded and its returned id posted. With img_id
     * 0 and a picUrl, the disk-cached copy of that URL is uploaded instead, and if the cache has
     * no file no request is sent at all. With img_id 0 and no picUrl, addPost gets 0. Any non-zero
     * img_id is posted as is.
     */
    private void doPost() {
        if (pathToUpload != null) {
            // The cropped file goes through onPhotoZoom again with the same 300x300 size before
            // upload.
            File file = PhotoUtil.onPhotoZoom(pathToUpload, 300, 300, 30);
            Utils.uploadFile(this, "new_reg", file, new OnUploadFileCallBack() {

                @Override
                public void finish(JSONObject jo) {
                    head_url = JSONUtil.getString(jo, "url");
                    addPost(JSONUtil.getInt(jo, "id"));
                }
            });
        } else if (img_id == 0) {
            if (picUrl != null) {
                File pathtmp = App.getBitmapFileFromDiskCache(picUrl);
                if (pathtmp != null) {
                    Utils.uploadFile(this, "new_reg", pathtmp, new OnUploadFileCallBack() {

                        @Override
                        public void finish(JSONObject jo) {
                            head_url = JSONUtil.getString(jo, "url");
                            addPost(JSONUtil.getInt(jo, "id"));
                        }
                    });
                }
            } else {
                addPost(img_id);
            }
        } else {
            addPost(img_id);
        }
    }

    /**
     * Filled from the "url" field of an upload response; only the upload callbacks in doPost write
     * it.
     */
    private String head_url;

    /**
     * Shows a full-width bottom dialog with take, select and cancel buttons. Take and select each
     * make a new temp file in the "oblevio" SD card folder, store its path and call
     * PhotoUtil.getPhoto; take passes true and select passes false. Results arrive in
     * onActivityResult.
     */
    public void picSel(View view) {
        myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.pop_pic_sel);
        myDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.getWindow().findViewById(R.id.take).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                File dir = Utils.getSDCardDir("oblevio");
                // The name has one-second resolution, so two picks within the same second reuse
                // the same file name.
                File file = new File(dir, "tmp" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                path = file.getAbsolutePath();
                PhotoUtil.getPhoto(RegExActivity.this, true, code_came, code_photo, file);
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().findViewById(R.id.sel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                File dir = Utils.getSDCardDir("oblevio");
                File file = new File(dir, "tmp" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                path = file.getAbsolutePath();
                PhotoUtil.getPhoto(RegExActivity.this, false, code_came, code_photo, file);
                myDialog.dismiss();
            }
        });
        myDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        // Window attributes are changed after show(), once the dialog's window is set up, so the
        // content spans the full width at the bottom.
        myDialog.getWindow().setWindowAnimations(R.style.PopupAnimation);
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = myDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setAttributes(p); // 设置生效

    }

    /**
     * 
     * 上传数据
     * 
     * @param imgId
     */
    protected void addPost(Integer imgId) {
        // Builds the profile request from the current field texts.
        UserDataUtils user = UserDataUtils.getInstance();
        Map<String, Object> par = UserDataUtils.getPar();
        par.put("user_id", user.getUser_id());
        par.put("user_other_name", ed_nick.getText().toString());
        par.put("user_images", imgId);
        par.put("user_mobile", ed_phone.getText().toString());
        par.put("user_birthday", tv_date.getText().toString());
        // The sex label "女" is sent as 1 and any other label as 0.
        par.put("user_sex", tv_sex.getText().toString().equals("女") ? 1 : 0);
        // Unit suffixes are stripped, e.g. "170cm" is sent as "170" and "55kg" as "55".
        par.put("user_height", tv_height.getText().toString().replace("cm", ""));
        par.put("user_weight", tv_weight.getText().toString().replace("kg", ""));
        user_information_json = RegExSelActivity.getIdsEx();
        if (user_information_json != null) {
            par.put("user_information_json", user_information_json);
        }

        // Two requests run in sequence: the profile post, then in its callback a second request
        // from Utils.getOneLineDhNet shown in a dialog. The first response is checked only after
        // the second one completes.
        DhNet dhNet = getDhNet(ConstUrl.get("/user/add/userex", ConstUrl.TYPE.Auth), par);
        dhNet.doPost(new NetCallBack(this, false) {

            @Override
            public void doInUI(final Response responseout, Integer transfer) {
                super.doInUI(responseout, transfer);
                DhNet net = Utils.getOneLineDhNet();
                net.doPostInDialog(new NetCallBack(RegExActivity.this.getBaseActivity()) {

                    @Override
                    public void doInUI(Response response, Integer transfer) {
                        // On success, MainActivity opens, the selections held by RegExSelActivity
                        // are cleared, this screen finishes, and the server's image URL and
                        // nickname are copied into the stored user. Code 300 shows a
                        // nickname-taken toast; any other failure shows a generic one.
                        if (responseout.isSuccess()) {

                            Intent intent = new Intent(RegExActivity.this.getApplicationContext(), MainActivity.class);
                            RegExActivity.this.startActivity(intent);
                            RegExSelActivity.clearAll();
                            RegExActivity.this.finish();

                            JSONObject jo = responseout.jSONObj();
                            if (UserDataUtils.getInstance() != null) {
                                UserDataUtils.getInstance().setUser_img_url(JSONUtil.getString(jo, "user_img_url"));
                                UserDataUtils.getInstance().setUser_other_name(
                                        JSONUtil.getString(jo, "user_other_name"));
                            }
                        } else {
                            if (responseout.getCode() == 300) {
                                BaseActivity.toast("用户昵称已经存在");
                            } else {
                                BaseActivity.toast("请求异常");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs from the TreeUtil callback, so the UI work is posted to the UI thread.
     */
    protected void initData(final AppTree rootMan, final AppTree rootWoman) {
        this.rootMan = rootMan;
        this.rootWoman = rootWoman;
        App.runInUi(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();
                // Builds the rows for the sex label currently shown, before the watcher is
                // attached, so this first build is not triggered twice.
                if (tv_sex.getText().toString().equals("女")) {
                    initExt(rootWoman, false);
                } else {
                    initExt(rootMan, true);
                }

                // 切换性别时重建扩展项
                tv_sex.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        if (tv_sex.getText().toString().equals("女")) {
                            initExt(rootWoman, false);
                        } else {
                            initExt(rootMan, true);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }
                });
            }
        });
    }

    /**
     * Replaces all rows in ly_ex with one row per child of root. It fills names and itemNames,
     * maps each group to its description view, and opens RegExSelActivity on click with the group,
     * all groups, item names, position and sex. The last row hides its divider line.
     */
    private void initExt(AppTree root, final boolean isMan) {
        ly_ex.removeAllViews();

        List<AppTree> childs = root.getChild();
        names = new String[childs.size()];
        itemNames = new String[childs.size()];
        for (int i = 0; i < childs.size(); i++) {
            LogUtils.log("extmsg", childs.get(i).getItemName() + "   " + childs.get(i).getItemId());
            AppTree note = childs.get(i);
            View child = RegExActivity.this.getLayoutInflater().inflate(R.layout.reg_ex_litem, null);
            ViewUtil.bindView(child.findViewById(R.id.tv_name), note.getItemName());
            final TextView tv_desc = (TextView) child.findViewById(R.id.tv_desc);

            ly_ex.addView(child);
            // Captured per row so each click listener reads its own index into names.
            final int position = i;
            names[i] = note.getGroup();
            itemNames[i] = note.getItemName();
            vies.put(names[position], tv_desc);

            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), RegExSelActivity.class);
                    intent.putExtra("GROUP_NAME", names[position]);
                    intent.putExtra("GROUP_NAMES", names);
                    intent.putExtra("ITEM_NAMES", itemNames);
                    intent.putExtra("POSITION", position);
                    intent.putExtra(IS_MAN, isMan);
                    RegExActivity.this.startActivity(intent);
                }
            });
            if (i == childs.size() - 1) {
                child.findViewById(R.id.line).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventInjectUtil.unInject(this);
    }

    /**
     * Finds the row by group and shows the chosen names in HashSet string form, e.g. two names
     * appear as "[a, b]" in set iteration order. The chosen ids are stored as the view's tag.
     */
    @OnEvent(name = "RegExSelActivity_RESULT_SUCCESS", ui = true)
    public boolean onExSelResult(String group, HashSet<String> ids, HashSet<String> names, int position) {
        TextView tv_desc = (TextView) vies.get(group);
        tv_desc.setText(names.toString());
        tv_desc.setTag(ids);
        return true;
    }

    /**
     * The dialog instance is reused, but its title, the two options and the callback are set again
     * on every click.
     */
    public void sexCick(View v) {

        if (sexDialog == null) {
            sexDialog = MySelDialog.getInstance(this);

        }
        sexDialog.setTitle("请选择性别");
        sexDialog.setData(new String[] { "女", "男" });
        sexDialog.setCallBack(new DialogSelCallBack() {

            @Override
            public void onSel(int positon, String name) {
                tv_sex.setText(name);
            }
        });
        sexDialog.show();

    }

    /**
     * The option list and start position are set only when the dialog is first created; the
     * callback is replaced on every click.
     */
    public void heightCick(View v) {

        if (heightDialog == null) {
            heightDialog = MySelDialog.getInstance(this);
            heightDialog.setTitle("请选择身高");
            heightDialog.setData(Utils.makeData(80, 120, "cm"));
            heightDialog.setPosition(50);
        }
        heightDialog.setCallBack(new DialogSelCallBack() {

            @Override
            public void onSel(int positon, String name) {
                tv_height.setText(name);
            }
        });
        heightDialog.show();

    }

    /**
     * Same pattern as heightCick: data and start position are set once, the callback on each
     * click.
     */
    public void weightCick(View v) {

        if (weightDialog == null) {
            weightDialog = MySelDialog.getInstance(this);
            weightDialog.setTitle("请选择体重");
            weightDialog.setData(Utils.makeData(100, 40, "kg"));
            weightDialog.setPosition(20);
        }
        weightDialog.setCallBack(new DialogSelCallBack() {

            @Override
            public void onSel(int positon, String name) {
                tv_weight.setText(name);
            }
        });
        weightDialog.show();

    }

    /**
     * The picked date is written year-month-day, with month and day passed through addPreSero as
     * in initView.
     */
    public void dateCick(View v) {

        if (dateDialog == null) {
            dateDialog = MyDateDialog.getInstance(this);

        }
        dateDialog.setTitle("请选择生日");
        dateDialog.setCallBack(new DialogDateSelCallBack() {

            @Override
            public void onSel(int year, int mouth, int day) {
                tv_date.setText(year + "-" + Utils.addPreSero(mouth) + "-" + Utils.addPreSero(day));
            }
        });
        dateDialog.show();

    }

    /**
     * Null parts become empty strings joined by two spaces, so a missing third part leaves
     * trailing spaces.
     */
    public void locationCick(View v) {

        if (locationDialog == null) {
            locationDialog = MyAddressDialog.getInstance(this);

        }
        locationDialog.setTitle("地区选择");
        locationDialog.setCallBack(new DialogAddressSelCallBack() {

            @Override
            public void onSel(String prince, String city, String country) {
                tv_location.setText((prince == null ? "" : prince) + "  " + (city == null ? "" : city) + "  "
                        + (country == null ? "" : country));
            }
        });
        locationDialog.show();

    }

    /**
     * REQUEST_CODE is used for both phone screens; the LOGIN_ values are the type codes that
     * dealRegSuccess switches on.
     */
    public static final int REQUEST_CODE = 3;
    public static final int LOGIN_BEAUTY = 0;
    public static final int LOGIN_SINA = 1;
    public static final int LOGIN_QQ = 2;
    public static final int LOGIN_WX = 3;

    /**
     * Turns a registration response into a stored user and opens this screen. A background thread
     * waits five seconds and then calls checkService(true) if a user is stored. It starts before
     * the token check, so it runs even when that check throws. A blank token is caught and shown
     * as a toast. An unknown type leaves the login label empty and the user's login type unset.
     * The calling activity finishes after this screen starts.
     */
    public static void dealRegSuccess(final Activity context, Response response, String nickName,
            final String phone_num, final String head_url, int img_id, final boolean isMan, final int type) {

        try {
            final UserDataUtils user = response.model(UserDataUtils.class);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    UserDataUtils usr = UserDataUtils.getInstance();
                    if (usr != null) {
                        App.get().checkService(true);
                    }
                }
            }).start();

            if (user == null || user.getAccess_token() == null || user.getAccess_token().trim().equals("")) {
                throw new RuntimeException("getAccess_token==null");
            }

            String loginTypeString = "";
            switch (type) {
            case LOGIN_BEAUTY:
                user.setLoginType("使用美丽加帐号登录");
                loginTypeString = "美丽加帐号";
                break;
            case LOGIN_SINA:
                user.setLoginType("使用新浪微博帐号登录");
                loginTypeString = "新浪微博帐号";
                break;
            case LOGIN_QQ:
                user.setLoginType("使用QQ帐号登录");
                loginTypeString = "QQ帐号";
                break;
            case LOGIN_WX:
                user.setLoginType("使用微信帐号登录");
                loginTypeString = "微信帐号";
            }
            user.setIsAnyOne(0);
            UserDataUtils.save(user);

            Intent intent = new Intent(context, RegExActivity.class);
            intent.putExtra(IS_MAN, isMan);
            intent.putExtra(PIC_URL, head_url);
            intent.putExtra(PIC_ID, img_id);
            intent.putExtra(NICK_NAME, nickName);
            intent.putExtra(LOGINTYPE, loginTypeString);
            intent.putExtra(PHONE_NUM, phone_num);
            context.startActivity(intent);
            context.finish();

        } catch (RuntimeException e) {
            e.printStackTrace();
            toast(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            toast(e.getMessage());
        }

    }

    /**
     * Branches on the tip label set in initView; either phone screen reports back through
     * onActivityResult with REQUEST_CODE.
     */
    private void doEditPhone() {
        String str = tvBindPhoneTip.getText().toString();
        if ("绑定".equals(str)) {
            UsrBindPhone.startActivityForResult(getActivity(), REQUEST_CODE);

        } else if ("修改".equals(str)) {
            UsrEditPhone.startActivityForResult(getActivity(), REQUEST_CODE, ed_phone.getText().toString());
        }
    }

}
