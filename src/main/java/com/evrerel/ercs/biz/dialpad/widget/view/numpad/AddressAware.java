/*
 * Lets a key view receive the text field it should type into.
 */
package com.evrerel.ercs.biz.dialpad.widget.view.numpad;

import android.widget.EditText;

public interface AddressAware {
	void setAddressWidget(EditText address);
}
