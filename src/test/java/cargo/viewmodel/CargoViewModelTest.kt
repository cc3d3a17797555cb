package cargo.viewmodel

import app.base2.AppConstants
import com.welvatia.groot.cargo.view.CargoTests.cargoPath
import com.welvatia.groot.cargo.view.CargoTests.financePath
import com.welvatia.groot.cargo.view.CargoTests.putCargo
import com.welvatia.groot.cargo.view.CargoTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CargoViewModelTest {

    @Before
    fun setUp() {
        CargoTests.signIn()
    }

    private fun date(month: Int, day: Int) = Calendar.getInstance().apply { set(2025, month, day, 10, 0) }

    @Test
    fun yearlyMonthsAreRightWhenTheYearIsShownFromAMonthEnd() {
        putCargo(1L, date(Calendar.FEBRUARY, 10), paid = true, money = 100f)
        putCargo(2L, date(Calendar.MARCH, 10), paid = false, money = 50f)
        val viewModel = CargoViewModel(TestUsers.context)
        viewModel.getYearlyCargoData(date(Calendar.JANUARY, 31))
        TestUsers.idle()
        val months = viewModel.arrCargoMonthItem.value!!
        assertEquals(listOf(2, 3), months.map { it.month })
        assertEquals(listOf(100f, 0f), months.map { it.paidMoney })
        assertEquals(listOf(0f, 50f), months.map { it.unPaidMoney })
    }

    @Test
    fun editsKeepIncomeAndTollRecordsInStepWithTheDelivery() {
        putCargo(3L, date(Calendar.MAY, 2), paid = true, money = 100f)
        val viewModel = CargoViewModel(TestUsers.context)
        viewModel.getCargoData(3L)
        com.welvatia.groot.cargo.view.CargoTests.waitUntil { viewModel.cargoData.value != null }
        val cargo = viewModel.cargoData.value!!

        cargo.toll = 20f
        viewModel.storeCargoData(cargo, true)
        TestUsers.idle()
        val stored = TestUsers.get(cargoPath(3L))!!
        val tollID = stored["tollFinanceID"] as Long
        val incomeID = stored["financeID"] as Long
        assertEquals(20.0, TestUsers.get(financePath(tollID))!!["money"])
        cargo.toll = 30f
        viewModel.storeCargoData(cargo, true)
        TestUsers.idle()
        assertEquals(tollID, TestUsers.get(cargoPath(3L))!!["tollFinanceID"])
        assertEquals(30.0, TestUsers.get(financePath(tollID))!!["money"])

        cargo.isPaid = false
        cargo.toll = 0f
        viewModel.storeCargoData(cargo, true)
        TestUsers.idle()
        val unpaid = TestUsers.get(cargoPath(3L))!!
        assertNull(unpaid["financeID"])
        assertNull(unpaid["tollFinanceID"])
        assertNull(TestUsers.get(financePath(incomeID)))
        assertNull(TestUsers.get(financePath(tollID)))
        assertNotNull(unpaid["id"])
        assertEquals(AppConstants.FINANCE_MONEY_CASH.toLong(), unpaid["financeMoneyType"])
    }
}
