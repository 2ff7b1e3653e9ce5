/*
 * Runs the phone-number input at the top of the flow mall: it prefills a spaced number, shows the
 * operator label and switches one icon between a contacts button and a clear button. The
 * constructors only keep the context, and bindPresenter inflates and binds the layout through
 * initViews, so every method that touches the bound views needs bindPresenter to have run first.
 * The field's text watcher, focus listener and autocomplete adapter are all built with this view,
 * and formatPhoneText keeps the text in 3-4-4 groups.
 */
package com.cn21.flow800.mall.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.adapter.AutoCompleteAdapter;
import com.cn21.flow800.mall.bean.Contact;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量商城 - 流量首页 - 顶部 -> 输入号码部分
 */
public class FlowPhoneView extends RelativeLayout implements HeaderInputCallback {

    /**
     * Shared by the text watcher, focus listener and autocomplete adapter; its text holds the
     * spaced form, so a full number is maxPhoneLength characters.
     */
    @BindView(R.id.autotext)
    AutoCompleteTextView autoTextView;              // 自动补全文本框
    @BindView(R.id.header_contract_image)
    ImageView contractImage;                        // 通讯录按钮
    @BindView(R.id.fragment_mall_phone_header_rl)
    RelativeLayout phoneHeaderRL;
    @BindView(R.id.header_phone_type_text)
    TextView operatorText;

    private final int maxPhoneLength = 13;          // 手机号位数 + 两个空格
    private final int typeMobile = 1;
    private final int typeTelecom = 2;
    private final int typeOther = 3;

    private FlowMallPresenter presenter;
    Context context;
    private View headerView;
    PhoneHeaderView phoneHeader;
    FlowPresenterView headerState;
    List<Contact> historyItems = new ArrayList<>(); // 下拉列表内容

    String operatorName = "";
    /**
     * Set only by bindPresenter when it gets a non-null phone; setPhoneNumber writes the field's
     * text without changing it.
     */
    String phoneNumber;                             // 手机号码
    String contactName = "";

    boolean contactPicked = false;
    boolean autoFillEnabled = true;

    /**
     * 上下文对象
     *
     * @param context
     */
    public FlowPhoneView(Context context) {
        // Only stores the context; the layout is inflated later by initViews through
        // bindPresenter.
        super(context);
        this.context = context;
    }

    /**
     * 上下文对象
     *
     * @param context
     * @param attrs
     */
    public FlowPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 上下文对象
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public FlowPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 绑定该 View 的 Presenter
     *
     * @param presenter 流量商城的 Presenter
     * @param header    流量商城的头部
     * @param phone     默认展示的手机号码
     */
    public void bindPresenter(FlowMallPresenter presenter, PhoneHeaderView header, String phone) {
        this.presenter = presenter;
        this.phoneHeader = header;
        // headerState is taken from the presenter, so the presenter must already be able to return
        // its view here or clearFilters below will fail.
        this.headerState = this.presenter.getFlowView();

        // A null phone keeps whatever phoneNumber already holds, so initViews may prefill nothing.
        if (phone != null) {
            this.phoneNumber = phone;
        }

        // initViews shows phoneNumber and binds autoTextView, so it must come after the phone is
        // stored and before the adapter and length checks below read the field.
        initViews();

        // The adapter is created once per view; it gets this view as its HeaderInputCallback and
        // the field it drops down from.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new AutoCompleteAdapter(context, historyItems, this, autoTextView);
            autoTextView.setAdapter(autoCompleteAdapter);
        }

        // As in PhoneHeaderView, an empty field or a full formatted number of maxPhoneLength
        // characters clears the list's overlay.
        if (autoTextView.getText().toString().length() == 0
                || autoTextView.getText().length() == maxPhoneLength) {
            headerState.clearFilters();
        }
    }

    AutoCompleteAdapter autoCompleteAdapter;        // 自动补全的Adapter
    private TextWatcher phoneTextWatcher;

    protected void initViews() {
        // 打开输入界面
        headerView = LayoutInflater.from(context).inflate(R.layout.fragment_mall_phone_header, this);
        ButterKnife.bind(this, headerView);

        // Only a number PhoneUtils accepts is prefilled, already in spaced form.
        if (PhoneUtils.isPhoneNumber(phoneNumber)) {
            autoTextView.setText(PhoneUtils.formatPhone(phoneNumber));
        }

        initContactButton();

        phoneTextWatcher = new FlowPhoneTextWatcher(this);
        autoTextView.addTextChangedListener(phoneTextWatcher);
        autoTextView.setOnFocusChangeListener(new FlowPhoneFocusListener(this));
    }

    /**
     * 设置运营商文本
     */
    public void setOperatorText(String operatorName) {
        this.operatorText.setText(operatorName);
        this.operatorText.setTextColor(context.getResources().getColor(R.color.default_red_normal));
        this.operatorText.setVisibility(View.VISIBLE);
    }

    /**
     * 手机号文本框格式化：按 3-4-4 位插入空格并调整光标
     */
    final void formatPhoneText(EditText et, CharSequence s, int start, int before) {
        if (s == null || s.length() == 0) {
            return;     // 当phoneNum.length == 0 或 null时不进行处理
        }

        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < s.length(); i++) {
                // 除第4位和第9位外，其余位置的空格略过
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));

                    // 长度为4或9时，在最后一个字符前补空格
                    if ((sb.length() == 4 || sb.length() == 9)
                            && sb.charAt(sb.length() - 1) != ' ') {
                        // Inserting before the last character turns a digit landing at index 3 or
                        // 8 into a space plus that digit, e.g. "123 45678" becomes "123 4567 8".
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // Stopping when nothing changed matters because setText notifies the field's text
            // watchers again; an already formatted string is left alone.
            if (!sb.toString().equals(s.toString())) {
                int index = start + 1;
                // Deleting the space in "138 1234" gives s "1381234", start 3, before 1; the
                // rebuilt text restores the space at 3, so index drops from 4 to 3 and the cursor
                // sits before it.
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;    // 添加空格
                    } else {
                        index--;    // 删除空格
                    }
                } else {
                    if (before == 1) {
                        index--;    // 删除空格情况下
                    }
                }

                // 重新设置文本
                et.setText(sb.toString());

                // 设置光标位置，在文本改变完成后进行
                et.setSelection(index);
            }
        } catch (Exception e) {
            // Any exception is logged and not rethrown; if it comes from setSelection, the new
            // text has already been set.
            Logger.logException(e);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(autoTextView.getWindowToken(), 2);
        }
    }

    public void setOperatorName(String operatorName) {
        // Only stores the name; the visible label changes through setOperatorText or
        // setOperatorTextWithColor.
        this.operatorName = operatorName;
    }

    /**
     * 设置从联系人下拉列表选中的联系人名称
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
        // A picked contact's name replaces operatorName as well.
        this.operatorName = contactName;
    }

    /**
     * 对通讯录按钮进行初始化
     */
    public void initContactButton() {
        contractImage.setImageResource(R.drawable.common_contacts);
        contractImage.setVisibility(View.VISIBLE);
        // A new listener replaces the clear listener set by showClearButton, so the icon and its
        // action change together.
        contractImage.setOnClickListener(new FlowPhoneSortClickListener(this));
    }

    /**
     * 显示清除按钮
     */
    final void showClearButton() {
        contractImage.setImageResource(R.drawable.common_write_close);
        contractImage.setVisibility(View.VISIBLE);
        contractImage.setOnClickListener(new FlowPhoneClearListener(this));
    }

    /**
     * 设置外部传入用户手机号
     */
    public void setPhoneNumber(String phoneNumber) {
        // Detaching the watcher keeps this programmatic text from running the watcher; phoneNumber
        // itself is not updated.
        autoTextView.removeTextChangedListener(phoneTextWatcher);
        autoTextView.setText(PhoneUtils.formatPhone(phoneNumber));
        autoTextView.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * 设置运营商文本及其颜色
     */
    public void setOperatorTextWithColor(String operatorName, int colorId) {
        this.operatorText.setText(operatorName);
        this.operatorText.setTextColor(context.getResources().getColor(colorId));
        this.operatorText.setVisibility(View.VISIBLE);
    }
}
