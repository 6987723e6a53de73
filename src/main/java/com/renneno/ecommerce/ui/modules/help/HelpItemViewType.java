/*
 * Lists the four row kinds of the help list: title, header, category and contact.
 */
package com.renneno.ecommerce.ui.modules.help;

public enum HelpItemViewType {
    HELP_TITLE,
    HELP_HEADER,
    HELP_CATEGORY,
    HELP_CONTACT
}
