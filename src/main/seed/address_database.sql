-- Seed of MapDatabase (assets/databases/address_database.db): the schema of MapDatabase_Impl.createAllTables.
CREATE TABLE IF NOT EXISTS `Address` (`AddressID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `CategoryID` INTEGER NOT NULL, `CityID` INTEGER NOT NULL, `PostalAddress` TEXT NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `Phone` TEXT NOT NULL, FOREIGN KEY(`CategoryID`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`CityID`) REFERENCES `City`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `AddressCatIDX` ON `Address` (`CategoryID`);
CREATE INDEX IF NOT EXISTS `AddressCityIDX` ON `Address` (`CityID`);
CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `City` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `ProvinceID` INTEGER NOT NULL, FOREIGN KEY(`ProvinceID`) REFERENCES `Province`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `Province` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`));
CREATE VIEW `CatWithAddresses` AS SELECT * FROM Address JOIN Category ON ID = CategoryID LEFT OUTER JOIN Bookmark ON AddressID = BookmarkID;

INSERT INTO Province (ID, Name) VALUES (1, 'تهران');
INSERT INTO City (ID, Name, ProvinceID) VALUES (1, 'تهران', 1);
INSERT INTO Category (ID, Title) VALUES
    (1, 'مجتمع‌های قضایی و دادسراها'),
    (2, 'دفاتر اسناد رسمی'),
    (3, 'دفاتر خدمات الکترونیک قضایی');
INSERT INTO Address (AddressID, Name, CategoryID, CityID, PostalAddress, Latitude, Longitude, Phone) VALUES
    (1, 'کاخ دادگستری تهران', 1, 1, 'تهران، خیابان پانزده خرداد، میدان ارگ', 35.6806, 51.4198, '021-55613001'),
    (2, 'مجتمع قضایی خانواده یک', 1, 1, 'تهران، خیابان ولیعصر، بالاتر از میدان ونک، خیابان شهید عطاری مقدم', 35.7614, 51.4093, '021-88883340'),
    (3, 'دادسرای عمومی و انقلاب ناحیه ۳ تهران', 1, 1, 'تهران، خیابان شریعتی، بالاتر از پل سیدخندان، خیابان شهید حسینی', 35.7455, 51.4442, '021-22861490'),
    (4, 'دفتر اسناد رسمی شماره ۱۲ تهران', 2, 1, 'تهران، خیابان انقلاب، روبروی دانشگاه تهران، پلاک ۱۳۵۲', 35.7016, 51.3946, '021-66405512'),
    (5, 'دفتر اسناد رسمی شماره ۴۵۲ تهران', 2, 1, 'تهران، خیابان ولیعصر، بالاتر از پارک ساعی، پلاک ۲۰۱۴', 35.7331, 51.4099, '021-88715260'),
    (6, 'دفتر خدمات الکترونیک قضایی کد ۱۱۰۱۲۴', 3, 1, 'تهران، خیابان آزادی، نبش خیابان حبیب‌الله، پلاک ۴۱', 35.7003, 51.3477, '021-66025843'),
    (7, 'دفتر خدمات الکترونیک قضایی کد ۱۱۰۳۰۷', 3, 1, 'تهران، میدان تجریش، خیابان شهید دربندی، پلاک ۸', 35.8047, 51.4272, '021-22713906');
PRAGMA user_version = 2;
