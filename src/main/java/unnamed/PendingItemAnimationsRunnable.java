/*
 * Starts one batch of queued change animations. Each old item view slides by its recorded offset
 * while fading out; each new one returns to zero translation while fading in; both use the
 * animator's addDuration. Every animated holder is added to animatingHolders, and each animation
 * gets its own listener. Afterwards the batch is emptied and dropped from pendingChangeLists.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PendingItemAnimationsRunnable implements Runnable {
	public PendingItemAnimationsRunnable(ItemChangeAnimator itemAnimator, ArrayList<ItemChangeAnimator.ItemChangeInfo> pendingAnimations) {
		this.itemAnimator = itemAnimator;
		this.pendingChanges = pendingAnimations;
	}
	
	@Override
	public void run() {
		for (ItemChangeAnimator.ItemChangeInfo changeInfo : this.pendingChanges) {
			RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
			// Either holder may be null, and only the views present are animated.
			View oldItemView = oldHolder == null ? null : oldHolder.itemView;
			RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
			View newItemView = newHolder ==  null ? null: newHolder.itemView;
			
			if (oldItemView != null) {
				ViewPropertyAnimator oldAnimator = oldItemView.animate().setDuration(itemAnimator.addDuration);
				itemAnimator.animatingHolders.add(changeInfo.oldHolder);
				// The offset is destination minus origin, so fromX 0 and toX 120 move the old view
				// 120px right.
				oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
				oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
				oldAnimator.alpha(0f).setListener(new OldChangeListener(itemAnimator, changeInfo, oldAnimator, oldItemView)).start();
			}
			
			if (newItemView != null) {
				ViewPropertyAnimator newAnimator = newItemView.animate();
				itemAnimator.animatingHolders.add(changeInfo.newHolder);
				newAnimator.translationX(0f).translationY(0f).setDuration(itemAnimator.addDuration);
				newAnimator.alpha(1f).setListener(new NewChangeListener(itemAnimator, changeInfo, newAnimator, newItemView)).start();
			}
		}
		
		this.pendingChanges.clear();
		this.itemAnimator.pendingChangeLists.remove(this.pendingChanges);
	}
	
	public final ItemChangeAnimator itemAnimator;
	public final ArrayList<ItemChangeAnimator.ItemChangeInfo> pendingChanges;
}
