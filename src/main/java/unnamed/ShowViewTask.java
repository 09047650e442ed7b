/*
 * Runnable that shows an owner's scroll view in one or two posted passes, guarded by a render
 * token. It acts only while the host is active and the token still equals owner.renderCount, so a
 * task queued before a newer render does nothing. Mode 1 lays out sections and posts a mode-0 task
 * with the same token; mode 0 runs the callback and makes the view visible.
 */
package unnamed;

public final class ShowViewTask implements Runnable {

    public final Supplier callback;

    public final int token;

    public final ResultsController owner;

    public final int mode;

    public ShowViewTask(ResultsController owner, int token, Supplier callback, int mode) {

        this.mode = mode;

        this.owner = owner;

        this.token = token;

        this.callback = callback;
        
    }

    @Override
    public final void run() {

        int mode = this.mode;

        Supplier callback = this.callback;

        int token = this.token;

        ResultsController owner = this.owner;

        switch (mode) {

            case 0:

                // Checked again in mode 0 because a new render may happen between the two posts.
                if (owner.host.isActive() && token == owner.renderCount) {

                    callback.get();

                    // 0 is View.VISIBLE, set only after the callback has run.
                    owner.scrollView.setVisibility(0);
                    
                }

                return;

            default:

                // Lays out first, then shows the view on a later pass.
                if (owner.host.isActive() && token == owner.renderCount) {

                    owner.layoutSections();

                    ShowViewTask task = new ShowViewTask(owner, token, callback, 0);

                    owner.scrollView.post(task);
                    
                }

                return;
            
        }
        
    }

}
