/*
 * Abstract binding that keeps four views of a search layout (a query field, a clear button, a
 * search button and a results list) as final fields set once by the constructor. It also has a
 * public view model field that callers assign directly; nothing here reads that field or binds
 * data, so a concrete subclass has to do both.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.availability3.AvailabilityShowroomViewModel;

public abstract class SearchBindingBase extends aa.m_2 {

    // variables
    public AvailabilityShowroomViewModel viewModel;

    // views
    public final ImageButton clearButton;
    public final EditText queryField;
    public final RecyclerView resultsRecycler;
    public final MaterialButton searchButton;

    public SearchBindingBase(aa.d_2 bindingComponent, View root, RecyclerView resultsRecycler, MaterialButton searchButton, ImageButton clearButton, EditText queryField) {
        super(2, root, bindingComponent);
        
        this.resultsRecycler = resultsRecycler;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.queryField = queryField;
    }
}
