package com.solroto.app.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.common.exceptions.NoConnectivityException;
import com.solroto.app.common.exceptions.NoDataFoundException;
import com.solroto.app.common.exceptions.NoViewAttachedException;

/**
 * Base for activities with a toolbar and one error view. Call attachErrorView before
 * handleException, and implement reloadContent for the retry button.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ErrorViewLayout errorViewLayout;

    /**
     * Makes the toolbar the action bar with the given title and an up arrow (android.R.id.home).
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Only NoDataFoundException and NoConnectivityException make the error view visible. Both
     * retry buttons call reloadContent.
     */
    public void handleException(Exception e) {
        checkErrorViewAttached();
        if (e instanceof NoDataFoundException) {
            errorViewLayout.setVisibility(View.VISIBLE);
            errorViewLayout
                    .buttonName("Recarregar")
                    .title("Ainda não existe nenhuma publicação")
                    .description("Seja o primeiro a fazer uma publicação.")
                    .image(R.drawable.ic_refresh)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadContent();
                        }
                    });
        } else if (e instanceof NoConnectivityException) {
            errorViewLayout.setVisibility(View.VISIBLE);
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
        }
    }

    public abstract void reloadContent();

    /**
     * Throws NoViewAttachedException while no error view has been attached.
     */
    public void checkErrorViewAttached() {
        if (errorViewLayout == null) throw new NoViewAttachedException();
    }

    public void attachErrorView(ErrorViewLayout errorViewLayout) {
        this.errorViewLayout = errorViewLayout;
    }
}
