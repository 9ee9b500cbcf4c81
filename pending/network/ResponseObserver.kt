/*
 * Observes a Retrofit list response and posts a load state to viewModel.f. On success it first
 * sets viewModel.g and pushes the body to pageListSink; otherwise only a message is passed on.
 */
package network

import ft.n_2
import retrofit2.Response
import tq.b_2
import tq.d_2

class ResponseObserver(
    val viewModel: b_2,
    val pageSizeConfig: x4.f_2.e_2,
    val pageListSink: x4.f_2.d_2,
) : n_2<Response<List<Any>>> {

    override fun b(subscription: jt.b_2) {}
    override fun a() {}

    override fun c(data: Response<List<Any>>?) {
        val loadState = data
            ?.takeIf(Response<List<Any>>::isSuccessful)
            ?.also { response ->
                val total = response.headers()["x-total"]?.toInt()
                // This is integer division: an x-total of 95 with a of 20 stores 4, and a missing
                // header stores null.
                viewModel.g = total?.div(pageSizeConfig.a)
                pageListSink.a(response.body()!!)
            }
            ?.let { d_2.c }
            ?: d_2.a_2.a(data?.message())
        viewModel.f.i(loadState)
    }

    override fun onError(throwable: Throwable?) {
        viewModel.f.i(d_2.a_2.a(throwable?.message))
    }
}
