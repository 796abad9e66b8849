/*
 * Restyles the send button after every change to the input text, using only afterTextChanged:
 * non-empty text gets the #ffe428 background with the jimao text color, empty text the #dcdcdc
 * background with cor0.
 */
package com.evrerel.ercs.biz.chat.jimao.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.evrerel.ercs.biz.chat.R;

class JiMaoCreateActivity$SendButtonTextWatcher
  implements TextWatcher
{
  final JiMaoCreateActivity activity;

  JiMaoCreateActivity$SendButtonTextWatcher(JiMaoCreateActivity activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable s)
  {
    // Length alone decides, so text made only of spaces counts as non-empty; the return keeps the
    // empty-text styling below from overriding it.
    if (s.length() > 0)
    {
      JiMaoCreateActivity.getSendButton(this.activity).setBackgroundColor(Color.parseColor("#ffe428"));
      JiMaoCreateActivity.getSendButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.jimao));
      return;
    }
    JiMaoCreateActivity.getSendButton(this.activity).setBackgroundColor(Color.parseColor("#dcdcdc"));
    JiMaoCreateActivity.getSendButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.cor0));
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
