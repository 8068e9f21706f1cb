/*
 * Gives fragments a shared way to show failures. A subclass hands in an ErrorViewLayout through
 * setErrorViewLayout. Later, handleException makes that view visible, fills it by exception type
 * and wires its button to the subclass's reloadContent. setErrorViewLayout has to run first,
 * because handleException throws NoViewAttachedException while no layout is set. The lifecycle
 * overrides only pass through to Fragment.
 */
package com.solroto.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.common.exceptions.NoConnectivityException;
import com.solroto.app.common.exceptions.NoDataFoundException;
import com.solroto.app.common.exceptions.NoViewAttachedException;

public abstract class BaseFragment extends Fragment {
    /**
     * Null until setErrorViewLayout is called, and passing null there returns the fragment to that
     * state.
     */
    private ErrorViewLayout errorViewLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Every exception makes the error view visible; NoDataFoundException and NoConnectivityException
     * get their own texts. All retry buttons call reloadContent.
     */
    public void handleException(Exception e) {
        // Runs before the type checks, so a missing error view throws for every exception type.
        checkErrorViewAttached();
        // instanceof also matches subclasses of the two named types, and every other exception
        // falls to the generic branch at the end.
        if (e instanceof NoDataFoundException) {
            errorViewLayout
                    .setVisibility(View.VISIBLE);
            errorViewLayout
                    .buttonName("Recarregar")
                    .title("Ainda não existe nenhuma publicação")
                    .description("Seja o primeiro a fazer uma publicação.")
                    .image(R.drawable.ic_refresh)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click only calls reloadContent and nothing here hides the error
                            // view again, so that is left to the subclass.
                            reloadContent();
                        }
                    });
        } else if (e instanceof NoConnectivityException) {
            errorViewLayout
                    .setVisibility(View.VISIBLE);
            errorViewLayout
                    .buttonName("Reconectar")
                    .title("Você não está conectato a internet")
                    .description("Verifique sua conexão com a internet")
                    .image(R.drawable.ic_refresh)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadContent();
                        }
                    });
        } else {
            // Any other exception gets a generic could-not-load text with the same reload button.
            errorViewLayout
                    .setVisibility(View.VISIBLE);
            errorViewLayout
                    .buttonName("Recarregar")
                    .title("Não foi possível carregar")
                    .description("Tente novamente.")
                    .image(R.drawable.ic_refresh)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadContent();
                        }
                    });
        }
    }

    /**
     * Called by the retry button of each branch, from a click listener and so on the UI thread.
     */
    public abstract void reloadContent();

    /**
     * Public, so subclasses can guard their own uses of the error view before touching it.
     */
    public void checkErrorViewAttached() {
        if (errorViewLayout == null) throw new NoViewAttachedException();
    }

    /**
     * Each call replaces the earlier layout, and listeners already set on an older layout stay on
     * it.
     */
    public void setErrorViewLayout(ErrorViewLayout errorViewLayout) {
        this.errorViewLayout = errorViewLayout;
    }
}
