/*
 * List header holding the mall page's phone number input. The constructor inflates the header into
 * the ListView and binds its views. It prefills a valid starting number in spaced form, attaches
 * text and focus listeners and the contact auto-complete adapter, and clears the presenter's
 * filters when the field is empty or full. When operator data arrives, renderData turns it into a
 * status line naming province and carrier, or a red unsupported-number notice, and copies that
 * text into the floating phone view. The right-hand icon switches between a contacts button and a
 * clear button, each with its own click listener.
 */
package com.cn21.flow800.mall.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.adapter.AutoCompleteAdapter;
import com.cn21.flow800.mall.bean.Contact;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/** 输入手机号码列*/

public class PhoneHeaderView extends SmoothListView.ListDataBinder<OperatorFlowInfo> implements HeaderInputCallback {
    /**
     * Flow view taken from the presenter at construction; receives setLoading and clearFilters.
     */
    FlowPresenterView presenter;
    /**
     * Backing list handed to the auto-complete adapter; it starts empty.
     */
    List<Contact> suggestions = new ArrayList<>();

    private View headerView;
    private ListView listView;
    private FlowMallPresenter dataSource;
    private TextWatcher textWatcher;

    /**
     * Length of an 11-digit number spaced 3-4-4, for example '138 1234 5678'.
     */
    private final int phoneLength = 13;

    /**
     * Carrier codes matched in updateOperatorText; any other code appends no carrier name.
     */
    private final int telecomCode = 1;
    private final int unicomCode = 2;
    private final int mobileCode = 3;

    @BindView(R.id.autotext) AutoCompleteTextView autoTextView;
    @BindView(R.id.header_phone_type_text) TextView operatorText;
    @BindView(R.id.header_contract_image) ImageView contractImage;
    @BindView(R.id.fragment_mall_phone_header_rl)RelativeLayout phoneHeaderRL;

    Context context;
    FlowPhoneView flowPhoneView;
    AutoCompleteAdapter adapter;
    /**
     * Label shown before the province and carrier in brackets; setContactName also writes it, and
     * when it is empty the brackets are left out.
     */
    String location = "";
    String phone;
    String lookupResult = "";

    /**
     * Gates updateOperatorText; while false, rendered data leaves the status line untouched.
     */
    boolean showOperatorInfo = false;
    boolean autoLookup = true;

    public PhoneHeaderView(Activity context, FlowMallPresenter dataSource, ListView listView, FlowPhoneView flowPhoneView,String phone) {
        super(context);
        this.context = context;
        this.dataSource = dataSource;
        this.listView = listView;
        presenter = this.dataSource.getFlowView();
        this.flowPhoneView = flowPhoneView;
        if(phone!=null){
            this.phone = phone;
        }
        // initView must run before the adapter is built, because it binds autoTextView.
        initView();
        if(adapter==null) {
            adapter = new AutoCompleteAdapter(this.context, this.suggestions, this,autoTextView);
            autoTextView.setAdapter(adapter);
        }
        // An empty field or a complete spaced number starts with no filters.
        if (autoTextView.getText().toString().length() == 0 || autoTextView.getText().length() == phoneLength) {//号码为0，或者号码长度为phoneLength
            presenter.clearFilters();
        }
    }

    protected void initView(){
        // listView is passed only for layout parameters; addHeaderView below attaches the header
        // as a selectable row.
        headerView = inflater.inflate(R.layout.fragment_mall_phone_header, listView, false);
        ButterKnife.bind(this, headerView);
        ((ListView)listView).addHeaderView(headerView,null,true);//添加头部到ListView中



        // Only a valid number is written into the field, in spaced form; otherwise nothing is set.
        if (PhoneUtils.isPhoneNumber(phone)) {
            autoTextView.setText(PhoneUtils.formatPhone(phone));
        }
        showContactIcon();
        // The watcher is added after the prefill, so the setText above does not fire it.
        textWatcher = new  PhoneHeaderTextWatcher(this);
        autoTextView.addTextChangedListener(textWatcher);
        autoTextView.setOnFocusChangeListener(new PhoneHeaderFocusListener(this));
    }
 /**
  * Called with freshly loaded operator data: it ends the presenter's loading state first, then
  * refreshes the status text.
  */
 @Override
    protected void renderData(OperatorFlowInfo data, ListView listView) {
        //加载后的初始化
     presenter.setLoading(false);
        updateOperatorText(data);
 }

     /**
      * With effective goods, a non-blank province and a non-zero carrier code, the text reads
      * '充值号码: location (province carrier)' in grey. With zero effective goods it reads
      * '暂不支持该号码（province carrier）充值' in red. Nothing changes when info is null, showOperatorInfo
      * is false, the flow list is empty while effect_total is non-zero, or the province or carrier
      * is missing.
      */
     private void updateOperatorText(OperatorFlowInfo info){

         if (info != null && showOperatorInfo) {
             StringBuilder sb = new StringBuilder();
             if (info.getEffect_total() != 0 && !info.getFlow_items().isEmpty()) {//有效数目不为0
                 if (!DateUtils.isBlank(info.getProvince_name()) && info.getOperator_code() != 0) {//省份名称和运营商不为空
                     sb.append("充值号码: ");
                     // Without a location the text is just province plus carrier, for example
                     // province 广东 with code 1 gives '充值号码: 广东电信'.
                     if(!location.equals("")) sb.append(location+" (");
                     sb.append(info.getProvince_name());
                     switch(info.getOperator_code()) {
                         case telecomCode:
                             sb.append("电信");
                             break;
                         case unicomCode:
                             sb.append("联通");
                             break;
                         case mobileCode:
                             sb.append("移动");
                             break;
                         default:
                             sb.append("");
                             break;
                     }
                     if(!location.equals("")) sb.append(")");

                     // The grey text is shown only once a phone is known; the red notice below has
                     // no such check.
                     if(!DateUtils.isBlank(phone)){
                         operatorText.setText(sb.toString());
                         operatorText.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
                         operatorText.setVisibility(View.VISIBLE);
                         // The same text and color go to the floating phone view, so both inputs
                         // show the same status.
                         flowPhoneView.setOperatorTextWithColor(sb.toString(),R.color.default_font_black_99);
                     }
                 }

             } else if (info.getEffect_total() == 0) {
                 // The unsupported notice appends the province without checking it for blank,
                 // unlike the branch above.
                 sb.append("暂不支持该号码（");
                 sb.append(info.getProvince_name());
                 switch(info.getOperator_code()) {
                     case telecomCode:
                         sb.append("电信");
                         break;
                     case unicomCode:
                         sb.append("联通");
                         break;
                     case mobileCode:
                         sb.append("移动");
                         break;
                     default:
                         sb.append("");
                         break;
                 }
                 sb.append("）充值");
                 operatorText.setText(sb.toString());
                 operatorText.setTextColor(context.getResources().getColor(R.color.default_red_normal));
                 operatorText.setVisibility(View.VISIBLE);
                 flowPhoneView.setOperatorTextWithColor(sb.toString(),R.color.default_red_normal);
             }
         }
     }

    /**
     * 显示警告信息
     * @param message
     */
    public void showWarning(String message) {
        operatorText.setText(message);
        operatorText.setTextColor(context.getResources().getColor(R.color.default_red_normal));
        operatorText.setVisibility(View.VISIBLE);
    }
    /** 按 3-4-4 格式给号码插入空格并调整光标*/
    final void formatPhoneInput(EditText editText, CharSequence phoneNumber,
                                int position, int delCount) {
        //清空 不作处理
        if (phoneNumber == null || phoneNumber.length() == 0)
            return;

        // Rebuilds the text from its non-space characters plus whatever sits at indexes 3 and 8,
        // putting a space before the 4th and 9th characters written. Example: '1381234' becomes
        // '138 1234'.
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < phoneNumber.length(); i++) {
                //保留第3、8位的字符，其余位置的空格去掉
                if (i == 3 || i == 8 || phoneNumber.charAt(i) != ' ') {
                    sb.append(phoneNumber.charAt(i));
                    //长度为4或9且末位不是空格时，在末位前插入空格
                    if ((sb.length() == 4 || sb.length() == 9)
                            && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            //如果组合字符串与原字符串不相同
            if (!sb.toString().equals(phoneNumber.toString())) {

                // The cursor goes after the edited character by default. If that spot is now a
                // space, it skips past it when typing and steps back when deleting; a plain
                // one-character delete moves it back one. Example: typing '1' after '138' gives
                // '138 1', and the cursor goes to 5.
                int index = position + 1;
                //当前光标位于空格
                if (sb.charAt(position) == ' ') {
                    if (delCount == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else if (delCount == 1) {
                    index--;
                }
                //切换新字符串
                editText.setText(sb.toString());
                //设置新光标所在的位置
                editText.setSelection(index);
            }
        } catch (Exception e) {
            // Errors such as an out-of-range index are logged rather than thrown to the caller; by
            // then the new text may already be set.
            Logger.logException(e);
        }

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is made only while the input method manager reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(autoTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setShowOperatorInfo(boolean showOperatorInfo) {
        this.showOperatorInfo = showOperatorInfo;
    }

    public void setLocation(String location) { this.location = location;
    }

    /**
     * 设置从联系人下拉列表选中的联系人名称
     */
    public void setContactName(String contactName) {
        // Writes the same field as setLocation, so a chosen contact's name becomes the label in
        // the status line.
        this.location = contactName;
    }

    /**
     * 显示通讯录
     */
    public void showContactIcon() {
        contractImage.setImageResource(R.drawable.common_contacts);
        contractImage.setVisibility(View.VISIBLE);
        // A new click listener replaces the previous one on every call.
        contractImage.setOnClickListener(new PhoneHeaderSortClickListener(this));
    }

    /**
     * 显示输入内容的状态
     */
    final void showClearIcon() {
        contractImage.setImageResource(R.drawable.common_write_close);
        contractImage.setVisibility(View.VISIBLE);
        // The icon turns into a close image whose clicks go to PhoneHeaderClearListener.
        contractImage.setOnClickListener(new PhoneHeaderClearListener(this));
    }

    public void setPhone(String phone) {
        // The watcher is detached while writing, so this programmatic update does not trigger
        // textWatcher; it is reattached afterwards.
        autoTextView.removeTextChangedListener(textWatcher);
        autoTextView.setText(PhoneUtils.formatPhone(phone));
        autoTextView.addTextChangedListener(textWatcher);
    }
}
