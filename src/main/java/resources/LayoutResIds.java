/*
 * Both names point to the same applicant_form layout, so either inflates it.
 */
package resources;

import com.telvefen.asadi.dadvarzyar.R;

public final class LayoutResIds {
    public static final int loginForm = R.layout.applicant_form;

    public static final int paymentForm = R.layout.applicant_form;
}
