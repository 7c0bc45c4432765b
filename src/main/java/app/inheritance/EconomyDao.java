package app.inheritance;

import androidx.lifecycle.LiveData;

import app.model.Resource;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public interface EconomyDao {
    Object fetchCoins(final Continuation<? super Resource<Unit>> continuation);

    Object fetchInflation(final Continuation<? super Resource<Unit>> continuation);

    LiveData<CoinData> getCoinData();

    LiveData<List<MonthlyInflationIndex>> getInflationIndices();

    LiveData<List<InflationIndex>> getPriceIndices();

    Object getSummaries(final Continuation<? super List<Holiday>> continuation);
}
