package com.solroto.app.ui.adapters;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solroto.app.ui.feed.FeedViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * A generic class that can deal easily with a list of element, with header and footer types (and its viewHolders)
 *
 * Create an instance of HeaderFooterListAdapter like as follows:
 *
 *  mAdapter = new HeaderFooterListAdapter<MainHeaderViewHolder, MainUserViewHolder, MainFooterViewHolder>(mDataset)
 *              .headerViewHolder(MainHeaderViewHolder.class, R.layout.main_header_layout)
 *              .normalViewHolder(MainUserViewHolder.class, R.layout.main_item_layout)
 *              .footerViewHolder(MainFooterViewHolder.class, R.layout.main_footer_layout);
 */
public class HeaderFooterListAdapter<H extends BindableViewHolder<?>,
        N extends BindableViewHolder<?>,
        F extends BindableViewHolder<?>>
        extends RecyclerView.Adapter<BindableViewHolder> {

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder treats any value other than
     * HEADER or NORMAL as a footer.
     */
    public static final int HEADER = 0;
    public static final int FOOTER = 1;
    public static final int NORMAL = 2;

    private int headerResourceLayout;
    private Class<H> headerViewHolder;
    private int normalResourceLayout;
    private Class<N> normalViewHolder;
    private int footerResourceLayout;
    private Class<F> footerViewHolder;

    private OnItemClickListener onItemClickListener;

    /**
     * Holds the caller's own list, not a copy: the constructor and addNewElements keep the
     * reference, and getElements hands it back.
     */
    private List elements;
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    /**
     * Initialize HeaderFooterListAdapter by passing the data set.
     *
     * @param dataSet the data object that contains payloads to be represented on the views.
     */
    public HeaderFooterListAdapter(List dataSet) {
        // A null data set becomes an empty list, so getItemCount counts only the header and footer
        // rows.
        if (dataSet != null) {
            this.elements = dataSet;
        } else {
            this.elements = new ArrayList();
        }
    }

    /**
     * pos indexes elements directly, not adapter positions. With a header shown, adapter position
     * p is element p - 1.
     */
    public void removeElement(int pos) {
        elements.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * The new list replaces the old one by reference. A null list makes getItemCount return 0.
     */
    public void addNewElements(List dataSet) {
        this.elements = dataSet;
        notifyDataSetChanged();
    }

    public void appendElementsAtStart(List dataSet) {
        elements.addAll(0, dataSet);
        notifyDataSetChanged();
    }

    public void appendElementsAtEnd(List dataSet) {
        elements.addAll(elements.size(), dataSet);
        notifyDataSetChanged();
    }

    public void clearElements() {
        elements.clear();
        notifyDataSetChanged();
    }

    public HeaderFooterListAdapter<H,N,F> headerViewHolder(Class<H> headerViewHolder, @LayoutRes int layoutResId) {
        // Registering the header holder turns the header row on, so adapter position 0 becomes
        // the header and every element shifts by one.
        this.hasHeader = true;
        this.headerResourceLayout = layoutResId;
        this.headerViewHolder = headerViewHolder;
        return this;
    }
    
    public HeaderFooterListAdapter<H,N,F> normalViewHolder(Class<N> normalViewHolder, @LayoutRes int layoutResId) {
        this.normalResourceLayout = layoutResId;
        this.normalViewHolder = normalViewHolder;
        return this;
    }    
    
    public HeaderFooterListAdapter<H,N,F> footerViewHolder(Class<F> footerViewHolder, @LayoutRes int layoutResId) {
        // Once a footer is registered, the last adapter position is always the footer row.
        this.hasFooter = true;
        this.footerResourceLayout = layoutResId;
        this.footerViewHolder = footerViewHolder;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BindableViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each registered class needs a public constructor taking a single View, because
        // createViewHolder instantiates it by reflection.
        return viewType == HEADER ? createViewHolder(headerViewHolder, LayoutInflater.from(parent.getContext())
                .inflate(headerResourceLayout, parent, false)) :
                viewType == NORMAL ? createViewHolder(normalViewHolder, LayoutInflater.from(parent.getContext())
                        .inflate(normalResourceLayout, parent, false)) :

                createViewHolder(footerViewHolder, LayoutInflater.from(parent.getContext())
                        .inflate(footerResourceLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        // Header and footer rows are never given data, so their holders show the inflated layout
        // as it is.
        if(isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        // getElement maps the adapter position past the header before reading the list.
        holder.fillContent(this.getElement(position), onItemClickListener);
    }

    public void showHeader() {
        hasHeader = true;
        notifyDataSetChanged();
    }

    public void hideHeader() {
        hasHeader = false;
        notifyDataSetChanged();
    }

    public void showLoadMore() {
        hasFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        hasFooter = false;
        notifyDataSetChanged();
    }

    public Object getFirstElement() {
        return elements.size() >= 1 ? elements.get(0) : null;
    }

    public Object getLastElement() {
        return elements.size() >= 1 ? elements.get(elements.size() - 1) : null;
    }

    public List getElements() {
        return elements;
    }

    public Object getElement(int posicao) {
        // An empty list throws here, so this must only be reached for positions that fall inside
        // elements.
        if(this.elements == null || this.elements.size() == 0) {
            throw new NullPointerException("No elements added to adapter yet.");
        }

        // Retrieving the right position when header is available, so, the first element will be the first item of the set
        return this.elements.get(posicao - (this.hasHeader ? 1 : 0));
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader && position == 0;
    }

    public boolean isFooterPosition(int posicao) {
        // Example: a header, 3 elements and a footer give a count of 5, with the footer at
        // position 4.
        int lastPosition = getItemCount() - 1;
        return hasFooter && posicao == lastPosition;
    }

    @Override
    public int getItemCount() {
        // Example: 3 elements with header and footer give 5. A null list gives 0 whatever the
        // flags are.
        return this.elements != null ? this.elements.size() + (this.hasHeader ? 1 : 0) + (this.hasFooter ? 1 : 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first. With an empty list and both rows shown, position 0 is the
        // header and position 1 is the footer.
        return isHeaderPosition(position) ? HEADER :
               isFooterPosition(position) ? FOOTER :
               NORMAL;
    }

    /**
     * Instantiate a viewHolder that extends ViewHolder.
     * A viewHolder instance avoid findViewById every time a tuple of data are added to the content view.
     *
     * @param classe the viewHolder class reference that will be instantiated.
     * @param itemView a simple inflated view from the content itself to feed the instantiation.
     * @param <T> the viewHolder class type that extends ViewHolder
     * @return an instance of a viewHolder
     */
    private <T> T createViewHolder(Class<T> classe, View itemView) {
        try {
            // These NullPointerExceptions are not among the caught types, so they reach the
            // caller.
            if (classe == null) {
                throw new NullPointerException("Class can not be null");
            }

            if (itemView == null) {
                throw new NullPointerException("Cannot instantiate " + classe.getSimpleName() + " without a inflated view");
            }

            // Looks up the public (View) constructor. A reflective failure is printed, then
            // thrown as an IllegalStateException below.
            Class<?> holderClass = Class.forName(classe.getName());
            Constructor<?> constructor = holderClass.getConstructor(View.class);
            return (T) constructor.newInstance(itemView);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("Cannot instantiate " + classe.getSimpleName() + " through a public (View) constructor");
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FeedViewHolder.Actions type);
    }

}
