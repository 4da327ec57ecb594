/*
 * Supplies a new CoinsDialog on each invoke, as a no-argument Kotlin function. ChatActivity passes
 * the single INSTANCE to BillingUtils.lazy so that its coinsDialog field is built on first use.
 */
package com.obnotro.jojorlite.views.activity;

import app.dialog.coin.CoinsDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CoinsDialogFactory extends Lambda<CoinsDialog> implements Function0<CoinsDialog> {
    public static final CoinsDialogFactory INSTANCE = new CoinsDialogFactory();

    @Override
    @NotNull
    public final CoinsDialog invoke() {
        return new CoinsDialog();
    }

    /**
     * Arity 0 matches Function0, since invoke takes no arguments.
     */
    public CoinsDialogFactory() {
        super(0);
    }
}
