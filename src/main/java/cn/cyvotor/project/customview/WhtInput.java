/*
 * Builds a single-line input field with a clear icon. Its hint, size, length limit and input type
 * come from XML attributes. A TextWatcher shows the clear icon while there is any text. After
 * every change it reports to an optional OnLoginStateListener whether the text is exactly 11
 * characters long. Tapping the clear icon empties the field, which runs the watcher again.
 */
package cn.cyvotor.project.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyvotor.project.R;

public class WhtInput extends RelativeLayout {

    EditText inputEdit;
    ImageView cleanImage;
    /**
     * The listener may be null. Every call site checks it first.
     */
    public OnLoginStateListener onLoginStateListener;
    public WhtInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }
    private void initView(Context context, AttributeSet attrs) {
        //获取到对象
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WhtInput, 0, 0);
        //设置字体的渲染大小
        float TextSize = typedArray.getInteger(3, 16);
        String Hint = typedArray.getString(0);
        // With no attribute, the limit is Integer.MAX_VALUE, which in practice means no length
        // limit.
        int MaxLength = typedArray.getInteger(2, Integer.MAX_VALUE);

        //0 代表 text 。  1 代表phone .   2 密码loading
        int inputType = typedArray.getInteger(1, 0);
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_login_phone_edit, this);
        //获取输入框
        inputEdit = (EditText) findViewById(R.id.input_edit);
        //获取输入框清除图标
        cleanImage = (ImageView) findViewById(R.id.clean_phone);

        inputEdit.setTextSize(TextSize);
        inputEdit.setHint(Hint);
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MaxLength)});

        if(inputType==0){
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }else if(inputType==1){
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if(inputType==2){
            inputEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon shows for any non-empty text, including text that is only spaces.
                if (charSequence.length() > 0) {
                    cleanImage.setVisibility(View.VISIBLE);
                } else {
                    cleanImage.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The raw length is counted, not the trimmed one. Typing an 11th digit calls
                // isClick(true), and deleting one character calls isClick(false). The listener
                // fires on every edit.
                if (editable.toString().length() == 11) {
                    if (onLoginStateListener != null) {
                        onLoginStateListener.isClick(true);
                    }
                } else {
                    if (onLoginStateListener != null) {
                        onLoginStateListener.isClick(false);
                    }
                }
            }
        });
        cleanImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also runs the watcher, so the listener receives false.
                inputEdit.setText("");
                cleanImage.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 返回输入的字符串
     *
     * @return edittext的文本
     */
    public String getEditTextValue() {
        // The value is trimmed, unlike the length check in the watcher.
        return inputEdit.getText().toString().trim();
    }
    /**
     * 返回 EDITTEXT 输入组件
     *
     * @return edittext
     */
    public EditText getEditText() {
        return inputEdit;
    }

    /**
     * 设置输入框不可输入
     */
    public void NoInputMethod() {
        // The key listener is discarded and the field disabled. No method here restores input
        // afterwards.
        inputEdit.setFocusableInTouchMode(false);
        inputEdit.setKeyListener(null);
        inputEdit.setClickable(false);
        inputEdit.setFocusable(false);
        inputEdit.setEnabled(false);
        cleanImage.setVisibility(View.GONE);
    }
    /**
     * 设置输入框内的值
     *
     * @param text String value
     */
    public void setTextValue(String text) {
        // Setting text programmatically runs the watcher too, so the icon and the listener are
        // updated.
        inputEdit.setText(text);
    }

    public void setOnLoginStateListener(OnLoginStateListener onLoginStateListener) {
        this.onLoginStateListener = onLoginStateListener;
    }
    public interface OnLoginStateListener {
        void isClick(boolean isStatus);
    }
}
